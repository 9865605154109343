/*
 * Wraps content in a Material modal bottom sheet layout with fixed styling: rounded top corners, a
 * caller-chosen sheet background and a dimming scrim. The caller owns sheetState, which decides
 * when the sheet is shown or hidden.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun ScreenWithBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    backgroundColor: Color = Color.White,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = backgroundColor,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        content = content
    )
}
