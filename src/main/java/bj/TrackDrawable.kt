package bj

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import al.GradientUtils

/**
 * The volume ring's track: the whole ring in the [colors] gradient, [strokeWidth] wide, drawn
 * [margin] inside [radius] around [center].
 */
class TrackDrawable(
    private val colors: IntArray,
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

    /** Sets the gradient on [paint] for the ring around [center] at the current start angle. */
    fun updateShader(paint: Paint, center: PointF) {
        if (colors.size < 2) {
            paint.shader = null
            colors.firstOrNull()?.let { paint.color = it }
            return
        }
        val positions = FloatArray(colors.size) { it / (colors.size - 1F) }
        paint.shader = ringShader(center, colors, GradientUtils.offsetPositions(startAngle, positions), startAngle)
    }

    fun draw(canvas: Canvas) {
        canvas.drawArc(ringOval(center, radius - margin), ringStart(startAngle), ringSweep(startAngle), false, paint)
    }
}
