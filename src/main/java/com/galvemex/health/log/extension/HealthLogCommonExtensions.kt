/*
 * Extension functions that select, scale and sum a HealthLog's items by time. Each item's span is
 * rebuilt from its reconstructed end minus its declared duration, and calculateIntervalsRatio
 * turns that span's overlap with a target interval into a multiplier. rationItemsValue applies
 * that multiplier to every item, while breakdown applies it per bucket from createBuckets and sums
 * the shares. The filter and sample overloads only pick items by their reconstructed times and
 * never change values. defaultItem supplies the zero value used for empty results, and the
 * DateInterval overloads convert to Interval and delegate.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.toInterval
import com.galvemex.health.logger.logD
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRateRanges
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.getAccuracy
import com.galvemex.health.utils.createBuckets
import com.galvemex.health.utils.toDateInterval
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import java.time.ZoneId
import kotlin.reflect.KClass

private const val TAG = "HealthLogCommonExt"
private const val ZERO_DURATION = 0L
private const val NO_INTERSECTION_COEFFICIENT = 0.0
private const val FULL_INTERSECTION_COEFFICIENT = 1.0

/**
 * A null log becomes a new log with no items, so callers can chain the other extensions without
 * null checks.
 */
fun <T : HealthValue<T>> HealthLog<T>?.orEmpty(): HealthLog<T> = this ?: HealthLog(listOf())

fun <T : HealthValue<T>> HealthLog<T>.filter(interval: Interval): HealthLog<T> {
    val items = mutableListOf<HealthLog.Item<T>>()
    for (item in this.items) {
        val reconstructedTime = item.context.reconstructedTime
        // Remove if has end later than interval end
        // If has declared start this means that start and end interval should be created and checked to be included fully in interval
        val itemRangeOutOfInterval =
            reconstructedTime.start?.let {
                // With a declared start an item is kept only if it starts strictly after
                // interval.start and ends no later than interval.end; without one it is kept only
                // if its end is strictly before interval.end.
                it <= interval.start || reconstructedTime.end > interval.end
            } ?: (reconstructedTime.end >= interval.end)

        if (itemRangeOutOfInterval) {
            continue
        }
        items.add(item)
    }
    return HealthLog(items)
}

fun <T : HealthValue<T>> HealthLog<T>.sample(
    unit: TimeUnit,
    interval: Interval,
    zoneId: ZoneId = ZoneId.systemDefault()
): Map<Interval, List<HealthLog.Item<T>>> {
    // An item lands in a bucket when its reconstructed end falls in (bucket.start, bucket.end], so
    // the start instant is excluded and the end instant included; items are not split or scaled,
    // and a bucket with no matches maps to an empty list.
    return interval
        .createBuckets(unit, zoneId)
        .map { bucket ->
            bucket to this.items.filter { (it.context.reconstructedTime.end > bucket.start && it.context.reconstructedTime.end <= bucket.end) }
        }
        .toMap()
}

fun <T : HealthValue<T>> HealthLog<T>.filter(
    date: Instant,
    zoneId: ZoneId = ZoneId.systemDefault()
): HealthLog<T> {
    val items = mutableListOf<HealthLog.Item<T>>()
    for (item in this.items) {
        val reconstructedTime = item.context.reconstructedTime
        // Remove if the end is not before the date
        // If has declared start, remove when it starts at or before the date or ends after it
        val itemRangeOutOfInterval =
            reconstructedTime.start?.let {
                it <= date || reconstructedTime.end > date
            } ?: (reconstructedTime.end >= date)

        if (itemRangeOutOfInterval) {
            continue
        }
        items.add(item)
    }
    return HealthLog(items)
}

/**
 * Scales every item by the share of its rebuilt span that lies inside the interval; items wholly
 * outside are kept with their value multiplied by 0.0 rather than removed.
 */
fun <T : HealthValue<T>> HealthLog<T>.rationItemsValue(interval: Interval): HealthLog<T> {
    logD(TAG, "rationItemsValue $interval")
    val items = mutableListOf<HealthLog.Item<T>>()
    for (logItem in this.items) {
        val logIntervalUsingEnd = extractLogIntervalUsingEnd(
            logItem.context.reconstructedTime,
            logItem.context.interval.duration
        )
        val intervalsRatio = calculateIntervalsRatio(logIntervalUsingEnd, interval)
        logD(TAG, "LogItem interval ratio = $intervalsRatio")
        // For example, a 600-second item ending at 10:10 spans 10:00–10:10; against an interval
        // ending at 10:05 the ratio is 300/600 = 0.5, so its value is halved.
        items.add(logItem.copy(value = logItem.value.multiply(intervalsRatio)))
    }
    return HealthLog(items)
}

fun <T : HealthValue<T>> HealthLog<T>.breakdown(
    type: MetricType,
    unit: TimeUnit,
    interval: Interval,
    zoneId: ZoneId = ZoneId.systemDefault()
): HealthValueBreakdown<T> {
    val resultItems = mutableListOf<HealthValueBreakdown.Item<T>>()
    val buckets = interval.createBuckets(unit, zoneId)
    // Spans are rebuilt once up front so each bucket only has to test overlap.
    val logsMap = items.map { item ->
        extractLogIntervalUsingEnd(item.context.reconstructedTime, item.context.interval.duration) to item
    }
    for (bucket in buckets) {
        val bucketLogsMap = logsMap.filter { (logInterval, _) -> logInterval overlaps bucket }
        // An empty bucket gets defaultItem(type), which throws for metric types that have no
        // default.
        val value = if (bucketLogsMap.isEmpty()) {
            defaultItem<T>(type)
        } else {
            // Each overlapping item contributes only its proportional share of that bucket, so an
            // item straddling two buckets is split between them and the shares add back to its
            // full value.
            bucketLogsMap.map { (logInterval, item) ->
                item.value.inInterval(
                    logInterval,
                    bucket
                )
            }.reduce { acc, itemValue -> acc + itemValue }
        }
        val accuracy = bucketLogsMap.map { it.second }.getAccuracy()
        resultItems.add(HealthValueBreakdown.Item(value, bucket.toDateInterval(), accuracy))
    }
    return HealthValueBreakdown(resultItems, interval.toDateInterval())
}

fun <T : HealthValue<T>> HealthValue<T>.inInterval(
    sourceInterval: Interval,
    desiredInterval: Interval
): T {
    val multiplier = calculateIntervalsRatio(sourceInterval, desiredInterval)
    return this.multiply(multiplier)
}

/**
 * Returns the fraction of logInterval that lies inside interval, in whole seconds. For example,
 * log 10:00–10:10 against 10:05–11:00 gives 300/600 = 0.5.
 */
fun calculateIntervalsRatio(logInterval: Interval, interval: Interval): Double {
    return if (logInterval overlaps interval) {
        val logIntervalDuration = logInterval.toDuration().seconds
        // A zero-length span that overlaps counts wholly, which also avoids dividing by zero.
        if (logIntervalDuration == ZERO_DURATION) {
            FULL_INTERSECTION_COEFFICIENT
        } else {
            val intersection = logInterval.intersection(interval)
            intersection.toDuration().seconds / logIntervalDuration.toDouble()
        }
    } else {
        logD("calculateIntervalsRatio:", "Intervals $logInterval and $interval do not overlaps")
        NO_INTERSECTION_COEFFICIENT
    }
}

private fun extractLogIntervalUsingEnd(
    reconstructedTime: ReconstructedTime,
    itemDuration: Int
) = Interval.of(reconstructedTime.end.minusSeconds(itemDuration.toLong()), reconstructedTime.end)

fun <T : HealthValue<T>, V> HealthLog<T>.groupBy(
    selector: (HealthLog.Item<T>) -> V
): Map<V, HealthLog<T>> {
    // Each group of items becomes its own HealthLog; keys appear in the order they are first
    // produced by selector.
    return items.groupBy(selector).mapValues {
        HealthLog(it.value)
    }
}

/**
 * Replaces the receiver with an empty log only when predicate is true; otherwise the receiver,
 * null or not, is returned unchanged.
 */
fun <T : HealthValue<T>> HealthLog<T>?.orEmptyIf(predicate: () -> Boolean): HealthLog<T>? {
    return if (predicate.invoke()) {
        this.orEmpty()
    } else {
        this
    }
}

/**
 * The result is an unchecked cast, so the caller must choose T to match type or a
 * ClassCastException surfaces where the value is used.
 */
fun <T : HealthValue<T>> defaultItem(type: MetricType): T = when (type) {
    MetricType.STEP_COUNT -> StepCount(0, 0, 0)
    MetricType.DISTANCE -> Distance(0, 0)
    MetricType.STREAMING_TIME -> StreamingTime(0, 0, 0, 0, 0, 0, 0)
    MetricType.USAGE_TIME -> WearingTime(0)
    MetricType.ENERGY -> Energy(0, 0, 0, 0)
    MetricType.HEART_RATE_STAT -> HeartRateRanges(mapOf())
    MetricType.AMBIENT_TIME -> AmbientTime(0, 0, 0, 0, 0, 0, 0, 0)
    MetricType.AMBIENT_TIME_STATISTICS -> AmbientTimeStatistics(0, 0, 0, 0, 0, 0, 0)
    MetricType.ACTIVITY_LEVEL_TIME -> ActivityLevelTime(0, 0, 0, 0, 0, 0, 0)
    else -> throw IllegalArgumentException("Default value providing for $type isn't implemented")
} as T


/**
 * Matching is by exact class; unlike the MetricType overload there is no HeartRateRanges case, so
 * that class throws here.
 */
fun <T : HealthValue<T>> defaultItem(clazz: KClass<T>): T = when (clazz) {
    StepCount::class -> StepCount(0, 0, 0)
    Distance::class -> Distance(0, 0)
    StreamingTime::class -> StreamingTime(0, 0, 0, 0, 0, 0, 0)
    WearingTime::class -> WearingTime(0)
    Energy::class -> Energy(0, 0, 0, 0)
    AmbientTime::class -> AmbientTime(0, 0, 0, 0, 0, 0, 0, 0)
    AmbientTimeStatistics::class -> AmbientTimeStatistics(0, 0, 0, 0, 0, 0, 0)
    ActivityLevelTime::class -> ActivityLevelTime(0, 0, 0, 0, 0, 0, 0)
    else -> throw IllegalArgumentException("Default value providing for ${clazz.simpleName} class isn't implemented")
} as T

/**
 * The operation is not called at all when execute is false.
 */
suspend fun <T> executeOrNullIf(execute: Boolean, executeOperation: suspend () -> T?): T? {
    return if (execute) {
        executeOperation()
    } else {
        null
    }
}

fun <T : HealthValue<T>> HealthLog<T>.filter(dateInterval: DateInterval): HealthLog<T> =
    this.filter(dateInterval.toInterval())

fun <T : HealthValue<T>> HealthLog<T>.sample(
    unit: TimeUnit,
    dateInterval: DateInterval,
    zoneId: ZoneId
): Map<Interval, List<HealthLog.Item<T>>> =
    this.sample(unit, dateInterval.toInterval(), zoneId)
