/*
 * Wraps one wearing-time count as a health value; each operation returns a new instance, and
 * INITIAL is the zero value.
 */
package com.galvemex.health.model.log

import arithmetic.MathUtils

data class WearingTime(val time: Int) : HealthValue<WearingTime> {

    override val doubleValue: Double
        get() = intValue.toDouble()

    override val intValue: Int
        get() = time

    override fun isZeroValue(): Boolean {
        return intValue == 0
    }

    override fun minus(other: WearingTime): WearingTime = WearingTime(time = time - other.time)

    /**
     * Scales, then converts with MathUtils.toInt; for example, time 90 times 0.5 gives 45.
     */
    override fun multiply(multiplyValue: Double): WearingTime =
        WearingTime(time = MathUtils.toInt(time * multiplyValue))

    override fun plus(other: WearingTime): WearingTime = WearingTime(time = time + other.time)

    companion object {
        val INITIAL = WearingTime(time = 0)
    }
}
