package com.galvemex.health.model.log

import com.galvemex.health.HealthComponentInternalApi
import kotlin.math.roundToInt

/**
 * Contains the energy data over a period
 * with the option to differentiate between manual and automatic energy detection.
 *
 *
 * The secondary constructor needs the resting energy and the other proxies for active energy.
 * Active energy is calculated internally.
 *
 * @property normal Normal
 * @property resting Resting
 * @property exerciseAutomatic Exercise
 * @property exerciseManual Manual exercise
 * @property active The active energy.
 */
data class Energy @HealthComponentInternalApi constructor(
    val normal: Int,
    val resting: Int,
    val exerciseAutomatic: Int,
    val exerciseManual: Int,
    val active: Int) : HealthValue<Energy>
{
    //region Constructors

    // Active energy is the sum of normal and exercise energy minus resting, never below zero.
    constructor(
        normal: Int,
        resting: Int,
        exerciseAutomatic: Int,
        exerciseManual: Int
    ) : this(normal, resting, exerciseAutomatic, exerciseManual, Integer.max(0, normal + exerciseAutomatic + exerciseManual - resting))
    //endregion

    //region HealthValue<T : HealthValue<T>> implementation

    override val intValue: Int
        get() = this.total

    /**
     * Based on total, which is resting + active. Normal 100, resting 30 and exercise 20 + 10 give
     * active 100 and a total of 130.
     */
    override val doubleValue: Double
        get() = this.intValue.toDouble()

    override fun isZeroValue(): Boolean
    {
        return this.intValue == 0
    }

    /**
     * Adds the stored active values instead of deriving them from the summed fields. Normal 0 with
     * resting 50 (active 0) plus normal 80 with resting 0 (active 80) gives active 80, where
     * deriving it again would give 30.
     */
    override operator fun plus(other: Energy): Energy
    {
        return Energy(other.normal + this.normal, other.resting + this.resting,
            other.exerciseAutomatic + this.exerciseAutomatic, other.exerciseManual + this.exerciseManual,
            this.active + other.active)
    }

    /**
     * The active part is not clamped here, so it can drop below zero.
     */
    override operator fun minus(other: Energy): Energy
    {
        return Energy(this.normal - other.normal,
            this.resting - other.resting,
            this.exerciseAutomatic - other.exerciseAutomatic,
            this.exerciseManual - other.exerciseManual,
            this.active - other.active)
    }

    /**
     * Active is scaled and rounded on its own, not derived again from the other scaled fields.
     */
    override fun multiply(multiplyValue: Double): Energy
    {
        return Energy((this.normal * multiplyValue).roundToInt(),
            (this.resting * multiplyValue).roundToInt(),
            (this.exerciseAutomatic * multiplyValue).roundToInt(),
            (this.exerciseManual * multiplyValue).roundToInt(),
            (this.active * multiplyValue).roundToInt())
    }

    //endregion

    val total : Int
        get() = this.resting + this.active

    companion object
    {
        val INITIAL : Energy = Energy(0, 0, 0, 0, 0)
    }

}
