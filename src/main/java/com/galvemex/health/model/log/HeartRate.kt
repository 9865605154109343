/*
 * Represents a single heart rate reading. Its arithmetic acts on the rate alone, and copy keeps
 * the receiver's quality factor and measurement mode.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class HeartRate(
    val heartRate: Int,
    val qualityFactor: Int,
    val measurementMode: MeasurementMode,
) : HealthValue<HeartRate> {

    override fun minus(other: HeartRate): HeartRate = copy(
        heartRate = heartRate - other.heartRate
    )

    /**
     * The product is rounded to the nearest integer, for example 75 × 0.5 = 37.5, which rounds to
     * 38.
     */
    override fun multiply(multiplyValue: Double): HeartRate = copy(
        heartRate = (heartRate * multiplyValue).roundToInt()
    )

    override fun plus(other: HeartRate): HeartRate = copy(
        heartRate = heartRate + other.heartRate
    )

    override val intValue: Int
        get() = heartRate

    override val doubleValue: Double
        get() = intValue.toDouble()

    override fun isZeroValue(): Boolean = intValue == 0

    enum class MeasurementMode {
        PERIODIC_NORMAL,
        PERIODIC_RESTING,
        EXERCISE_AUTOMATIC,
        EXERCISE_MANUAL,
        LIVE,
        MIN_DAILY_RESTING
    }
}
