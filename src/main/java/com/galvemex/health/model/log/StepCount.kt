/*
 * Models a step count split into three activity buckets. Arithmetic works bucket by bucket, while
 * the scalar views and the zero check use the sum of all three.
 */
package com.galvemex.health.model.log

import arithmetic.MathUtils

data class StepCount(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
) : HealthValue<StepCount> {

    override val doubleValue: Double
        get() = intValue.toDouble()

    /**
     * Sum of the three buckets; Int addition wraps silently on overflow. Example: 100, 50 and 10
     * give 160.
     */
    override val intValue: Int
        get() = lowActivity + mediumActivity + highActivity

    /**
     * Tests the sum, not each bucket, so buckets that cancel out, such as 5 and -5, also count as
     * zero.
     */
    override fun isZeroValue(): Boolean {
        return intValue == 0
    }

    /**
     * No clamping: subtracting a larger count leaves negative buckets.
     */
    override fun minus(other: StepCount): StepCount =
        StepCount(
            lowActivity = lowActivity - other.lowActivity,
            mediumActivity = mediumActivity - other.mediumActivity,
            highActivity = highActivity - other.highActivity,
        )

    override fun multiply(multiplyValue: Double): StepCount =
        StepCount(
            lowActivity = MathUtils.toInt(lowActivity * multiplyValue),
            mediumActivity = MathUtils.toInt(mediumActivity * multiplyValue),
            highActivity = MathUtils.toInt(highActivity * multiplyValue),
        )

    override fun plus(other: StepCount): StepCount =
        StepCount(
            lowActivity = lowActivity + other.lowActivity,
            mediumActivity = mediumActivity + other.mediumActivity,
            highActivity = highActivity + other.highActivity,
        )

    companion object {
        val INITIAL = StepCount(lowActivity = 0, mediumActivity = 0, highActivity = 0)
    }
}
