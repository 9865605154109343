package bj

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.content.res.Resources
import android.util.TypedValue

/**
 * The volume ring's step labels: the numbers 0 to [steps] around the outside of the ring, [radius]
 * from the centre at most. The first [activeSteps] + 1 are drawn in [activeColor] while
 * [interactive], all others (and all of them when not interactive) in [inactiveColor].
 */
class TickDrawable(
    var startAngle: Float,
    var steps: Int,
    private val activeColor: Int,
    private val inactiveColor: Int,
) {
    var centerX = 0F
    var centerY = 0F
    var radius = 0F
    var activeSteps = 0
    var interactive = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19F, Resources.getSystem().displayMetrics)
    }
    private val bounds = Rect()

    fun draw(canvas: Canvas) {
        if (steps <= 0) return
        // The labels sit in the room the view keeps outside the ring: half a bold "0" inside the edge.
        paint.getTextBounds("0", 0, 1, bounds)
        val distance = radius - maxOf(bounds.width(), bounds.height()) / 2F
        val center = PointF(centerX, centerY)
        for (step in 0..steps) {
            val point = ringPoint(center, distance, startAngle, step / steps.toFloat())
            paint.color = if (interactive && step <= activeSteps) activeColor else inactiveColor
            canvas.drawText(step.toString(), point.x, point.y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }
}
