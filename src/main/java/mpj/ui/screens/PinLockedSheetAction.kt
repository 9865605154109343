/*
 * Turns leaving the PIN sheet into a plain callback: it launches a coroutine that hides the sheet,
 * then calls the callback matching the model's locked screen.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.lanremex.LanreMexScreenModel

// Hides the sheet, then runs the action for the screen that was locked behind the PIN.
private class PinLockedSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val model: LanreMexScreenModel,
    private val onBtPhoneCalls: () -> Unit,
    private val onForgetDevice: () -> Unit,
    private val onAutoOn: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
            // Read after hide finishes, so the value at that moment decides; any value not listed
            // runs no callback.
            when (model.pinLockedScreen) {
                PinLockedScreen.BtPhoneCalls -> onBtPhoneCalls()
                PinLockedScreen.ForgetDevice -> onForgetDevice()
                PinLockedScreen.AutoOn -> onAutoOn()
                else -> {}
            }
        }
    }
}
