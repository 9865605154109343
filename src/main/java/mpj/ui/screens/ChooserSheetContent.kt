/*
 * Composes the image chooser inside a bottom sheet's column content. It reads the current chooser
 * state and routes each click to a SelectionResultHandler. That handler is built from the same
 * scope, sheet state, callbacks, index and state holder, so a click can change the state this
 * composable reads.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import mpj.ui.compose.ChooserState
import mpj.ui.compose.ImageChooser

class ChooserSheetContent(
    val chooserValue: MutableState<ChooserState>,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val onCamera:Function1<Int,Unit>,
    val i:Int,
    val onGallery: Function1<Int,Unit>,
    val onDelete: Function0<Unit>
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        ImageChooser(
            state = chooserValue.value,
            onClick = SelectionResultHandler(
                scope,
                sheetState,
                onCamera,
                i,
                onGallery,
                onDelete,
                chooserValue
            )
        )
    }
}
