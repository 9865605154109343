/*
 * Wraps opening a modal bottom sheet in a plain no-argument callback.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrivacyNoticeSheetLauncher(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Because show() suspends, it runs in a launched coroutine, so invoke returns before the
        // sheet finishes appearing.
        scope.launch {
            state.show()
        }
    }
}
