@file:JvmName("HealthStatisticProvidingKt")

package com.galvemex.health.log

import androidx.annotation.VisibleForTesting
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.toInterval
import com.galvemex.health.utils.datetime.Interval
import com.galvemex.health.utils.getDaysDuration
import com.galvemex.health.utils.getInstant
import com.galvemex.health.utils.normalize
import java.time.Instant
import java.util.Date

private const val DAY_VALUE = 1
private const val WEEK_VALUE = 7

private val AverageStatisticsTimeUnit.divider: Int
    get() = when (this) {
        AverageStatisticsTimeUnit.DAY -> DAY_VALUE
        AverageStatisticsTimeUnit.WEEK -> WEEK_VALUE
    }

/**
 * This API calculate the average divider from the time unit provided as well as the start date and now date.
 * This is the number of time units in the period provided in [interval].
 */
public fun AverageStatisticsTimeUnit.calculateDivider(
    interval: DateInterval,
    now: Date = Date(),
): Double = interval.toInterval().run {
    calculateDividerInternal(this, now.getInstant())
}

@VisibleForTesting
internal fun AverageStatisticsTimeUnit.calculateDividerInternal(
    interval: Interval,
    now: Instant = Instant.now(),
): Double {
    // Normalizing against now lets an interval that runs into the future count only days up to
    // now.
    val normalizeInterval = interval.normalize(now)
    val daysDuration = normalizeInterval.getDaysDuration()

    // At least one period is counted
    return if (daysDuration > divider) {
        daysDuration.toDouble() / divider
    } else {
        1.0
    }
}
