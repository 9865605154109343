/*
 * Turns opening the modal sheet into a plain callback: each call launches the suspending show in
 * the supplied coroutine scope.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows the bottom sheet.
private class DismissSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.show()
        }
    }
}
