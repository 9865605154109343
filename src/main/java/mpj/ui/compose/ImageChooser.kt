/*
 * Shows an action-sheet style picker: a rounded white group of options chosen by ChooserState,
 * then a separate Cancel row below it. Every row reports its choice as a SelectionResult through
 * the one onClick callback, and the caller decides what follows. Nothing is remembered here, and
 * all rows share the private ListItem layout.
 */
package mpj.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mpj.ui.R

@Composable
fun ImageChooser(
    state: ChooserState,
    onClick: (SelectionResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White),
        ) {
            // Delete comes first and is drawn in the Blush color, for both SelectOrDelete and
            // DeleteOnly.
            if (state == ChooserState.SelectOrDelete || state == ChooserState.DeleteOnly) {
                ListItem(
                    text = stringResource(R.string.delete),
                    onClick = { onClick(SelectionResult.Delete) },
                    color = AppColors.Blush,
                )
            }
            // The divider appears only when Delete is followed by the camera and gallery rows, so
            // DeleteOnly shows a single row with no separator.
            if (state == ChooserState.SelectOrDelete) {
                Divider()
            }
            // Camera and Gallery always appear together, with a divider between them.
            if (state == ChooserState.SelectOnly || state == ChooserState.SelectOrDelete) {
                ListItem(
                    text = stringResource(R.string.camera),
                    onClick = { onClick(SelectionResult.Camera) },
                )
                
                Divider()
                
                ListItem(
                    text = stringResource(R.string.gallery),
                    onClick = { onClick(SelectionResult.Gallery) },
                )
            }
        }
        
        VerticalSpacer(8.dp)
        
        // Cancel sits outside the grouped column, so it needs its own clip and white background,
        // and it uses 15.sp instead of the default 19.sp.
        ListItem(
            text = stringResource(R.string.cancel),
            onClick = { onClick(SelectionResult.Cancel) },
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White),
            fontSize = 15.sp,
        )
    }
}

@Composable
@DevicePreviews
private fun ImageChooserPreview(
    @PreviewParameter(ChooserStatePreviewProvider::class) state: ChooserState
) {
    // Draws one preview for each state supplied by ChooserStatePreviewProvider, and clicks do
    // nothing.
    ImageChooser(state, onClick = {})
}

@Composable
private fun ListItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppColors.Link,
    fontSize: TextUnit = 19.sp,
) {
    // The caller's modifier comes before clickable, so Cancel's rounded clip also bounds the
    // ripple. The 56.dp minimum height and full width make the whole row tappable, not just its
    // text.
    Box(
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
        )
    }
}
