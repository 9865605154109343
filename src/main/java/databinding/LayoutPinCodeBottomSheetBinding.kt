/*
 * Holds the views of the PIN code bottom sheet once they have been found, with a scroll view as
 * root; callers reach each view through its property.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import mpj.widget.PinView

/** The views of layout_pin_code_bottom_sheet (what view binding generates for it). */
class LayoutPinCodeBottomSheetBinding(
    private val rootView: NestedScrollView,
    val descriptionText: TextView,
    val enterPinText: TextView,
    val forgotPinCodeText: TextView,
    val imageView6: ImageView,
    val pinCodeView: PinView,
    val textView4: TextView,
    val wrongPinCodeAlert: TextView,
) : ViewBinding {
    /**
     * Returns the scroll view, which holds the whole sheet.
     */
    override fun getRoot(): View = rootView
}
