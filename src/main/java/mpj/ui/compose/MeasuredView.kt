/*
 * Measures one composable, then composes a second one with that size in dp and lays out only the
 * second. Both steps run in one SubcomposeLayout pass, so the size is known before the content
 * slot is composed.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

@Composable
fun MeasuredView(
    modifier: Modifier = Modifier,
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (viewWidthInDp: Dp, viewHeightInDp: Dp) -> Unit
) {
    SubcomposeLayout(modifier) { constraints ->
        // viewToMeasure is only measured, never placed; its size is handed to content
        val viewToMeasurePlaceable = subcompose("viewToMeasure") {
            viewToMeasure()
        }[0].measure(Constraints())

        val contentPlaceable = subcompose("content") {
            val viewWidth = viewToMeasurePlaceable.width.toDp()
            val viewHeight = viewToMeasurePlaceable.height.toDp()

            content(viewWidth, viewHeight)
        }[0].measure(constraints)

        // The result takes the content's size.
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.placeRelative(0, 0)
        }
    }
}
