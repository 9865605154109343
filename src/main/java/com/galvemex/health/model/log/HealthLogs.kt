/*
 * Groups the usage period, interval and heart rate logs, any of which may be null, and adds
 * operators that merge logs of the same kind. Merging concatenates items, keeping the left side's
 * items first.
 */
package com.galvemex.health.model.log

import kotlin.jvm.JvmName

data class HealthLogs(
    val usagePeriodLogs: UsagePeriodLogs?,
    val intervalLogs: IntervalLogs?,
    val heartRateLog: HealthLog<HeartRate>?
) {

    companion object {
        /**
         * EMPTY uses empty logs rather than nulls.
         */
        val EMPTY = HealthLogs(
            usagePeriodLogs = UsagePeriodLogs.EMPTY,
            intervalLogs = IntervalLogs.EMPTY,
            heartRateLog = HealthLog.empty()
        )
    }
}

/**
 * Distinct JVM names are needed because the nullable and non-null plus overloads erase to the same
 * signature.
 */
@JvmName("plus")
infix operator fun <T : HealthValue<T>> HealthLog<T>.plus(other: HealthLog<T>): HealthLog<T> =
    HealthLog(items = items + other.items)

/**
 * Sums field by field, so each field's type must support plus.
 */
operator fun IntervalLogs.plus(other: IntervalLogs): IntervalLogs = IntervalLogs(
    stepCount + other.stepCount,
    distance + other.distance,
    streamingTime + other.streamingTime,
    ambientTime + other.ambientTime,
    activityLevelTime + other.activityLevelTime,
    energy + other.energy
)

// Either side may be missing; an empty result is reported as null
@JvmName("plusNullable")
operator fun <T : HealthValue<T>> HealthLog<T>?.plus(other: HealthLog<T>?): HealthLog<T>? {
    val items = this?.items.orEmpty() + other?.items.orEmpty()
    return if (items.isNotEmpty()) HealthLog(items) else null
}
