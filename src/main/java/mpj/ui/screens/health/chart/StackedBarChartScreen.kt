/*
 * Draws a thin horizontal bar made of up to four coloured segments whose widths follow animated
 * ratios from a StackedBarChartModel. Each ratio that is present gets its own spring animation.
 * The segments are drawn left to right over a full-width track in the border colour, inside
 * rounded corners.
 */
package mpj.ui.screens.health.chart

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import mpj.ui.compose.AppColors
import app.ui.screens.health.StackedBarChartModel

@Composable
fun AnimatedStackedBarChartLine(model: StackedBarChartModel?, modifier: Modifier = Modifier) {
    @Composable
    fun springAnim(targetValue: Float, label: String): State<Float> = animateFloatAsState(
        targetValue = targetValue,
        animationSpec = spring(),
        label = label
    )

    // Null ratios are left out, so a null model or missing ratios draw only the track. The order
    // stays calm, noisy, roger, then streaming, and that order sets the left-to-right layout.
    val floatAnimations = if (model == null) null else listOfNotNull(
        model.ambientTimeRatio?.calmEnvironment?.let { springAnim(it, "CalmEnvAnimation").value to AppColors.Info },
        model.ambientTimeRatio?.noisyEnvironment?.let { springAnim(it, "NoisyEnvAnimation").value to AppColors.Purple },
        model.streamingTimeRatio?.rogerEnvironment?.let { springAnim(it, "RogerEnvAnimation").value to AppColors.Warning },
        model.streamingTimeRatio?.streamingEnvironment?.let { springAnim(it, "StreamingEnvAnimation").value to AppColors.Teal }
    )

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp))
    ) {
        // Backdrop/Track
        drawRect(
            color = AppColors.Border,
            topLeft = Offset.Zero,
            size = Size(size.width, size.height)
        )

        var currentX = 0f
        floatAnimations?.forEach { (ratio, color) ->
            val barWidth = size.width * ratio
            drawRect(
                color = color,
                topLeft = Offset(currentX, 0f),
                size = Size(barWidth, size.height)
            )
            // Advancing currentX starts the next segment where this one ends. Ratios that add up
            // to more than 1 run past the right edge, and the clip cuts them off.
            currentX += barWidth
        }
    }
}
