/*
 * Acts on a chooser click. It first hides the sheet, then forwards camera or gallery picks with
 * the index i. Delete is treated as a two-step confirmation driven by the shared chooser state.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import mpj.ui.compose.ChooserState
import mpj.ui.compose.SelectionResult

internal suspend fun handleSelectionResult(  sheetState: ModalBottomSheetState,
                                             result: SelectionResult,
                                             onCamera:Function1<Int,Unit>,
                                             i:Int,
                                             onGallery: Function1<Int,Unit>,
                                             onDelete: Function0<Unit>,
                                             chooserValue: MutableState<ChooserState>) {
    // hide suspends, so the callbacks below run only after it returns.
    sheetState.hide()

    when (result) {
        SelectionResult.Camera -> onCamera.invoke(i)
        SelectionResult.Gallery -> onGallery.invoke(i)
        // A first Delete in SelectOrDelete switches to DeleteOnly and reopens the sheet in that
        // state. A second Delete then calls onDelete, and any other state ignores Delete.
        SelectionResult.Delete ->
            when (chooserValue.value) {
                ChooserState.SelectOrDelete -> {
                    chooserValue.value =  ChooserState.DeleteOnly
                    sheetState.show()
                }

                ChooserState.DeleteOnly -> {
                    onDelete.invoke()
                }

                else -> Unit
            }

        else -> Unit
    }
}
