package bj

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import kotlin.math.cos
import kotlin.math.sin

/**
 * Angles of the volume ring. The ring starts [startAngle] degrees clockwise from 6 o'clock and sweeps
 * 360 - 2 * startAngle degrees, so it leaves a gap of startAngle on each side of 6 o'clock; the
 * canvas measures angles clockwise from 3 o'clock, where 6 o'clock is 90.
 */
internal fun ringStart(startAngle: Float): Float = 90F + startAngle

internal fun ringSweep(startAngle: Float): Float = 360F - 2 * startAngle

/** The point [distance] from [center] at the ring's position [progress] (0 to 1). */
internal fun ringPoint(center: PointF, distance: Float, startAngle: Float, progress: Float): PointF {
    val rad = Math.toRadians((ringStart(startAngle) + ringSweep(startAngle) * progress).toDouble())
    return PointF(center.x + distance * cos(rad).toFloat(), center.y + distance * sin(rad).toFloat())
}

/** The square around [center] whose side lies [distance] from it. */
internal fun ringOval(center: PointF, distance: Float): RectF =
    RectF(center.x - distance, center.y - distance, center.x + distance, center.y + distance)

/** A sweep gradient of [colors] at [positions] (fractions of the circle), turned to start where the ring starts. */
internal fun ringShader(center: PointF, colors: IntArray, positions: FloatArray?, startAngle: Float): SweepGradient {
    val shader = SweepGradient(center.x, center.y, colors, positions)
    shader.setLocalMatrix(Matrix().apply { setRotate(ringStart(startAngle), center.x, center.y) })
    return shader
}
