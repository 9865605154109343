/*
 * Holds four exercise-minute counts; seqNumber defaults to -1, and @JvmOverloads lets Java callers
 * omit it.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodExerciseMinutes @JvmOverloads constructor(
    val moderateAutomatic: Int,
    val moderateManual: Int,
    val vigorousAutomatic: Int,
    val vigorousManual: Int,
    val seqNumber: Int = -1
)
