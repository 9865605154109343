/*
 * Converts doubles between a ValueRange and the unit interval, rounding to hundredths and
 * clamping, and each direction rejects out-of-range input through require.
 */
package mpj.msdk.impl.internal

import kotlin.math.round

fun Double.normalize(range: ValueRange): Double {
    require(this in range.min..range.max) { "Value $this is not in the range ${range.min}..${range.max} (${range.steps})}" }

    val minimum = range.min
    val width = range.max - minimum

    // A zero-width range returns 0.0 instead of dividing by zero; for 10..20, 15 gives 0.5.
    return if (width != 0.0) ((this - minimum) / width).roundToHundredths().coerceIn(0.0, 1.0) else 0.0
}

fun Double.denormalize(range: ValueRange): Double {
    require(this in ValueRange.UNIT) { "Value $this is not in the unit interval" }

    val minimum = range.min
    val width = range.max - minimum

    return ((this * width) + minimum).roundToHundredths().coerceIn(range.min, range.max)
}

/**
 * Membership checks only min and max, not steps.
 */
operator fun ValueRange.contains(value: Double) = value in min..max

// Rounds half to even at two decimal places.
fun Double.roundToHundredths() = round(this * 100) / 100
