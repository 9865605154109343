/*
 * Draws a painter through aspectRatioImage and caps its size at 335 by 187 dp unless the caller
 * passes other limits.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TitleImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    widthIn: Dp = 335.dp,
    heightIn: Dp = 187.dp
) {
    // Собираем локальные уточнения: максимальные размеры + переданный modifier
    val sizedModifier = modifier
        .sizeIn(
            maxWidth = widthIn,
            maxHeight = heightIn
        )

    // sizeIn sets only maxima, so a smaller image keeps its own size, and the caller's modifier
    // comes first in the chain.
    aspectRatioImage(
        painter = painter,
        modifier = sizedModifier
    )
}
