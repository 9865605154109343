/*
 * Shows a confirmation dialog for turning off parental control and reports the choice back through
 * a fragment result. Only the disable button posts a result: it uses the key
 * "key_disable_parental_control" with the value true. The close and cancel buttons just navigate
 * up, so a listener gets nothing on those paths.
 */
package mpj.profile.parentalcontrol

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvemex.phonak.junior.R
import extensions.onClick
import extensions.setFragmentResult
import androidx.navigation.fragment.findNavController
import mpj.util.viewBinding
import mpj.databinding.DialogDisableParentalControlBinding

class DisableParentalControlDialogFragment :
    DialogFragment(R.layout.dialog_disable_parental_control) {

    private val vb by viewBinding(DialogDisableParentalControlBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Transparent window background so only the dialog layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        vb.closeButton.onClick {
            findNavController().navigateUp()
        }

        vb.disableButton.onClick {
            // The result is set before navigateUp pops this dialog off the back stack.
            setFragmentResult("key_disable_parental_control", true)
            findNavController().navigateUp()
        }

        vb.cancelButton.onClick {
            findNavController().navigateUp()
        }
    }
}
