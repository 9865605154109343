/*
 * Turns closing the sheet into a plain callback that launches the suspending hide in the given
 * scope.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet, then runs the close callback.
private class HideSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
            // Runs in the same coroutine after hide returns, so it fires only once the sheet is
            // hidden and not if that coroutine is cancelled first.
            onClose()
        }
    }
}
