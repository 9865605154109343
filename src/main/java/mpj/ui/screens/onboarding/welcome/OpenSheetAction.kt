/*
 * Invoking this runs show() in a coroutine on the given scope, because show() suspends while the
 * sheet animates open.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override
    fun invoke() {
        scope.launch { sheetState.show() }
    }
}
