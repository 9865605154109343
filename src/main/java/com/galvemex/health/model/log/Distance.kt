/*
 * Holds walking and running distance as Ints and implements HealthValue arithmetic part by part,
 * with intValue as their sum feeding doubleValue and isZeroValue.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

/**
 * Contains distance.
 *
 * @property walkingDistance Walking distance.
 * @property runningDistance Running distance.
 */
data class Distance(
    val walkingDistance: Int,
    val runningDistance: Int
) : HealthValue<Distance>
{
    override val intValue: Int
        get() = this.walkingDistance + this.runningDistance

    override val doubleValue: Double
        get() = this.intValue.toDouble()

    override fun isZeroValue(): Boolean
    {
        return this.intValue == 0
    }

    override operator fun plus(other: Distance): Distance
    {
        return Distance(this.walkingDistance + other.walkingDistance, this.runningDistance + other.runningDistance)
    }

    /**
     * No clamping is done, so either part may turn negative.
     */
    override operator fun minus(other: Distance): Distance
    {
        return Distance(this.walkingDistance - other.walkingDistance, this.runningDistance - other.runningDistance)
    }

    /**
     * Parts are rounded separately, so 1 and 1 times 0.5 give 1 and 1 (ties round up), a total of
     * 2, not 1.
     */
    override fun multiply(multiplyValue: Double): Distance
    {
        return Distance((this.walkingDistance * multiplyValue).roundToInt(), (this.runningDistance * multiplyValue).roundToInt())
    }

    companion object
    {
        val INITIAL : Distance = Distance(0, 0)
    }
}
