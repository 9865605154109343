/*
 * Turns a no-argument callback into a coroutine launch that calls showProfileSheetAfterDelete on
 * the sheet state, so callers that cannot suspend can trigger it.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        scope.launch {
            showProfileSheetAfterDelete(sheetState)
        }
    }
}
