/*
 * Binds the root of the dialog for turning off parental control and its close, disable and cancel
 * buttons. Each button is looked up by id once.
 */
package mpj.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.galvemex.phonak.junior.R

/** The views of dialog_disable_parental_control (what view binding generates for it). */
class DialogDisableParentalControlBinding private constructor(
    private val rootView: View,
    val closeButton: View,
    val disableButton: View,
    val cancelButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * If any of the three ids is missing under view, the !! throws a NullPointerException.
         */
        @JvmStatic
        fun bind(view: View) = DialogDisableParentalControlBinding(
            view,
            view.findViewById<View>(R.id.closeButton)!!,
            view.findViewById<View>(R.id.disableButton)!!,
            view.findViewById<View>(R.id.cancelButton)!!,
        )
    }
}
