/*
 * Shows a list as a horizontally scrolling row with faded edges and spaces its items evenly. One
 * list state, opened at startIndex, drives both the row and the horizontalFadingEdge modifier.
 * Each item is passed a padding modifier holding half of spacing_medium on each inner side.
 * Adjacent items therefore sit a full spacing_medium apart, while the outer ends get no padding
 * beyond contentPadding.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import mpj.ui.R

@Composable
fun <T : Any> FadingEdgeLazyRow(
    items: List<T>,
    startIndex: Int,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable (
        index: Int,
        data: T,
        modifier: Modifier
    ) -> Unit
) {
    // startIndex only sets the initial scroll position; the remembered state keeps its own
    // position after the first composition.
    val state = rememberLazyListState(startIndex)
    val fadeLength = 30.dp
    val fadeColor = Color.Transparent
    LazyRow(
        modifier = modifier.horizontalFadingEdge(state, fadeLength, fadeColor),
        state = state,
        contentPadding = contentPadding,
        content = {
            items.forEachIndexed { index, data ->
                item {
                    // For three items, index 0 gets end padding only, index 1 gets both halves,
                    // and index 2 gets start padding only. With a single item, index 0 is also the
                    // last, and the first branch wins.
                    when (index) {
                        0 -> {
                            val mod = Modifier.padding(
                                start = 0.dp,
                                end = (dimensionResource(R.dimen.spacing_medium) / 2),
                            )
                            content.invoke(index, data, mod)
                        }
                        items.size - 1 -> {
                            val mod = Modifier.padding(
                                start = (dimensionResource(R.dimen.spacing_medium) / 2),
                                end = 0.dp,
                            )
                            content.invoke(index, data, mod)
                        }
                        else -> {
                            val mod = Modifier.padding(
                                horizontal = (dimensionResource(R.dimen.spacing_medium) / 2),
                            )
                            content.invoke(index, data, mod)
                        }
                    }
                }
            }
        }
    )
}
