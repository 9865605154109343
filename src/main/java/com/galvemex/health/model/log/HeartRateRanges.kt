package com.galvemex.health.model.log

/**
 * Lowest and highest heart rate per measurement mode. Only combining is meaningful for ranges:
 * plus widens each mode's range, and minus and multiply leave the ranges unchanged.
 */
data class HeartRateRanges(
    val ranges: Map<HeartRate.MeasurementMode, HeartRateRange>,
) : HealthValue<HeartRateRanges> {

    override val intValue: Int
        get() = ranges.size

    override val doubleValue: Double
        get() = intValue.toDouble()

    override fun isZeroValue(): Boolean = ranges.isEmpty()

    override fun plus(other: HeartRateRanges): HeartRateRanges {
        val merged = LinkedHashMap(ranges)
        other.ranges.forEach { (mode, range) ->
            merged[mode] = merged[mode]?.let { HeartRateRange(minOf(it.min, range.min), maxOf(it.max, range.max)) } ?: range
        }
        return HeartRateRanges(merged)
    }

    override fun minus(other: HeartRateRanges): HeartRateRanges = this

    override fun multiply(multiplyValue: Double): HeartRateRanges = this
}
