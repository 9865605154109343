/*
 * Wraps Material's ModalBottomSheetLayout with fixed styling, leaving the sheet contents, colour
 * and state to the caller.
 */
package mpj.ui.compose.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

@Composable
fun ScreenWithBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    color: Color = Color.White,
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded, by 12dp. The scrim is black at 60% opacity. The
    // caller-owned sheetState decides when the sheet is shown.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = color,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        content = content,
    )
}
