/*
 * Shows a painter's image without cropping, sized by the painter's intrinsic width-to-height
 * ratio.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun aspectRatioImage(
    painter: Painter,
    modifier: Modifier = Modifier
) {
    // A 200 by 100 intrinsic size gives 2, making the image twice as wide as tall.
    val ar = painter.intrinsicSize.run { width / height }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.aspectRatio(ar),
        contentScale = ContentScale.Fit
    )
}
