/*
 * Draws a small error-colored dot inside a ring, either as a standalone 15 dp badge or placed
 * before row content when visible is true. Both composables paint through drawBadge, which draws
 * the ring first and then the filled dot on top.
 */
package mpj.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun badge(
    modifier: Modifier = Modifier,
    color: Color = AppColors.Placeholder
) {
    // The 15 dp size comes ahead of the caller's modifier in the chain.
    Canvas(
        modifier = Modifier
            .size(15.dp)
            .then(modifier)
    ) {
        drawBadge(color, null)
    }
}

@Composable
fun badgedBox(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (visible) {
            badge()
            // The 6 dp gap separates badge and content only while the badge is shown.
            Spacer(Modifier.width(6.dp))
        }
        content()
    }
}

/**
 * A null offset centers both circles in the draw area. The 2 dp stroke at radius 7 dp spans 6 to 8
 * dp, so the 6 dp fill meets its inner edge.
 */
fun DrawScope.drawBadge(borderColor: Color, offset: Offset?) {
    drawCircle(
        color = borderColor,
        radius = 7.dp.toPx(),
        center = offset ?: this.center,
        style = Stroke(
            width = 2.dp.toPx()
        )
    )
    drawCircle(
        color = AppColors.Error,
        radius = 6.dp.toPx(),
        center = offset ?: this.center,
        style = Fill
    )
}
