/*
 * Acts as a () -> Unit handler that reveals the given modal bottom sheet.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrivacyNoticeSheetLauncherAlt(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Launching in the supplied scope lets a non-suspending caller trigger the suspending
        // show() without waiting on its animation.
        scope.launch {
            state.show()
        }
    }
}
