package bj

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * The volume ring's progress: the part of the ring from its start up to [progress] (0 to 1), in the
 * [gradientArray] colours placed at [positions] (fractions of the circle, see GradientUtils).
 */
class ProgressDrawable(
    var progress: Float,
    var gradientArray: IntArray,
    var startAngle: Float,
    strokeWidth: Float,
) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        this.strokeWidth = strokeWidth
    }
    val center = PointF()
    var radius = 0F
    var margin = 0F
    var positions: FloatArray? = null

    /** Evenly spaced stops (0 to 1 along the ring), one per colour of [colors]. */
    fun colorPositions(colors: IntArray): FloatArray =
        if (colors.size < 2) FloatArray(colors.size) else FloatArray(colors.size) { it / (colors.size - 1F) }

    /** Sets the gradient of [gradientArray] at [positions] on [paint] for the ring around [center]. */
    fun updateShader(paint: Paint, center: PointF, positions: FloatArray?) {
        if (gradientArray.size < 2) {
            paint.shader = null
            gradientArray.firstOrNull()?.let { paint.color = it }
            return
        }
        paint.shader = ringShader(center, gradientArray, positions, startAngle)
    }

    fun draw(canvas: Canvas) {
        if (progress <= 0F) return
        canvas.drawArc(
            ringOval(center, radius - margin),
            ringStart(startAngle),
            ringSweep(startAngle) * progress.coerceAtMost(1F),
            false,
            paint,
        )
    }
}
