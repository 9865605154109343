/*
 * Converts between fractions rounded to hundredths and whole step counts from 0 to max.
 */
package mpj.util

import kotlin.math.round

public val unitRange: ClosedFloatingPointRange<Double> = 0.0..1.0

@Suppress("MagicNumber")
public fun Double.roundToHundredths(): Double = round(this * 100) / 100

/**
 * Example: 0.456 rounds to 0.46, which times 10 is 4.6 and truncates to 4. Results outside 0..max
 * are clamped.
 */
public fun Double.scaleToSteps(max: Int): Int {
    return (this.roundToHundredths() * max).toInt().coerceIn(0, max)
}

/**
 * Throws for values above max. Example: 3 of 7 is 0.4286, which rounds to 0.43.
 */
public fun Int.fractionOfMax(max: Int): Double {
    require(this <= max) { "Value $this is greater than max $max" }
    return (this.toDouble() / max).roundToHundredths().coerceIn(unitRange)
}
