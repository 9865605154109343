/*
 * Each call runs the stored action first and only then asks the FocusRequester for focus, so the
 * focus request always follows the action's effects.
 */
package mpj.ui.compose

import androidx.compose.ui.focus.FocusRequester

internal class BigTextFieldRequestFocus(
    private val action: () -> Unit,
    private val requester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        action()

        requester.requestFocus()
    }
}
