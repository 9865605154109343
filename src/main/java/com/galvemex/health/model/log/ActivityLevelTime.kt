/*
 * Holds seven integer counters for activity levels, off-body detection and body posture, and gives
 * them field-by-field HealthValue arithmetic. plus and minus pair each counter with the same
 * counter of the other value, multiply scales each counter and rounds it, and intValue sums
 * counters into one total that doubleValue and isZeroValue read. INITIAL is the all-zero starting
 * value.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class ActivityLevelTime(
    val noActivity: Int,
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val offBodyDetection: Int,
    val recumbentPosition: Int,
    val uprightPosition: Int
) : HealthValue<ActivityLevelTime> {

    /**
     * Subtracts counter by counter, so a counter can go negative; for example lowActivity 5 minus
     * 8 gives -3.
     */
    override fun minus(other: ActivityLevelTime) = ActivityLevelTime(
        noActivity - other.noActivity,
        lowActivity - other.lowActivity,
        mediumActivity - other.mediumActivity,
        highActivity - other.highActivity,
        offBodyDetection - other.offBodyDetection,
        recumbentPosition - other.recumbentPosition,
        uprightPosition - other.uprightPosition
    )

    override fun plus(other: ActivityLevelTime) = ActivityLevelTime(
        other.noActivity + noActivity,
        other.lowActivity + lowActivity,
        other.mediumActivity + mediumActivity,
        other.highActivity + highActivity,
        other.offBodyDetection + offBodyDetection,
        other.recumbentPosition + recumbentPosition,
        uprightPosition + other.uprightPosition
    )

    /**
     * Sums only the first five counters; recumbentPosition and uprightPosition are left out, so a
     * value holding only posture time totals zero.
     */
    override val intValue: Int
        get() = noActivity + lowActivity + mediumActivity + highActivity + offBodyDetection

    override val doubleValue: Double
        get() = intValue.toDouble()

    override fun isZeroValue(): Boolean {
        return intValue == 0
    }

    /**
     * Each counter is rounded on its own, for example 3 * 0.5 = 1.5 becomes 2, so the new total
     * can differ from the old total times the factor.
     */
    override fun multiply(multiplyValue: Double): ActivityLevelTime {
        return ActivityLevelTime(
            (noActivity * multiplyValue).roundToInt(),
            (lowActivity * multiplyValue).roundToInt(),
            (mediumActivity * multiplyValue).roundToInt(),
            (highActivity * multiplyValue).roundToInt(),
            (offBodyDetection * multiplyValue).roundToInt(),
            (recumbentPosition * multiplyValue).roundToInt(),
            (uprightPosition * multiplyValue).roundToInt()
        )
    }

    companion object {
        val INITIAL = ActivityLevelTime(0, 0, 0, 0, 0, 0, 0)
    }
}
