package bj

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable

/**
 * The volume ring's thumb: [drawable], [thumbRadius] around its centre, placed on the ring at
 * [progress] (0 to 1); the ring runs thumbRadius inside [radius].
 */
class ThumbDrawable(
    private val drawable: Drawable,
    var progress: Float,
    var startAngle: Float,
    private val thumbRadius: Float,
) {
    val center = PointF()
    var radius = 0F

    /** Turns the thumb's ring to start at [startAngle] and moves the thumb there. */
    fun applyStartAngle(startAngle: Float) {
        this.startAngle = startAngle
        updateThumbPosition(this, startAngle, progress)
    }

    /** Places [thumb]'s drawable at [progress] along a ring starting at [startAngle]. */
    fun updateThumbPosition(thumb: ThumbDrawable, startAngle: Float, progress: Float) {
        val point = ringPoint(thumb.center, thumb.radius - thumb.thumbRadius, startAngle, progress.coerceIn(0F, 1F))
        thumb.drawable.setBounds(
            (point.x - thumb.thumbRadius).toInt(),
            (point.y - thumb.thumbRadius).toInt(),
            (point.x + thumb.thumbRadius).toInt(),
            (point.y + thumb.thumbRadius).toInt(),
        )
    }

    fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }
}
