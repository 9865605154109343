/*
 * Wraps the suspending handleSelectionResult as a plain (SelectionResult) -> Unit, which is the
 * shape ImageChooser's onClick takes. It launches the call in the given scope with the captured
 * sheet state, callbacks, index and chooser state.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.compose.ChooserState
import mpj.ui.compose.SelectionResult

class SelectionResultHandler(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val onCamera:Function1<Int,Unit>,
    val i:Int,
    val onGallery: Function1<Int,Unit>,
    val onDelete: Function0<Unit>,
    val chooserValue: MutableState<ChooserState>
) : (SelectionResult) -> Unit {
    override fun invoke(selectionResult: SelectionResult) {
        // A launch is needed because hiding and showing the sheet suspend, and each click starts
        // its own coroutine.
        scope.launch {
            handleSelectionResult( sheetState,  selectionResult,onCamera,
                i,onGallery,onDelete,  chooserValue); }
        }
    }
