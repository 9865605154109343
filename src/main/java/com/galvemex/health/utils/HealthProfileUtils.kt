package com.galvemex.health.utils

import kotlin.math.roundToInt

private const val SECONDS_PER_DAY = 24 * 60 * 60

object HealthProfileUtils {

    /**
     * The share of a daily basal metabolic rate [bmr] (kcal per day) burnt in [duration] seconds.
     */
    fun calculateBmrPerDuration(bmr: Int, duration: Long): Int =
        (bmr.toDouble() * duration / SECONDS_PER_DAY).roundToInt()

    fun calculateBmrPerDuration(bmr: Int, duration: Int): Int =
        calculateBmrPerDuration(bmr, duration.toLong())
}
