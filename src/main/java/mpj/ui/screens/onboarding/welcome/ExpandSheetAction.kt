/*
 * Callable action that launches the suspending show() in the given scope, so the sheet animates
 * open when invoked.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExpandSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
