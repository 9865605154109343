/*
 * Keeps device health readings as a log of items, each pairing a value with the device context it
 * was recorded under. An item's statistics window is derived from its context: it ends at the
 * reconstructed end time and reaches back by the context interval's duration. Cropping splits each
 * item's window by the given intervals. For each resulting piece it keeps the overlapping part,
 * and when that part is more than a second shorter it scales the value and rebuilds the context to
 * fit. Other helpers look up an item by its context and summarise the accuracy of a list of items.
 */
package com.galvemex.health.model.log

import com.galvemex.health.log.extension.calculateIntervalsRatio
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog.Item
import com.galvemex.health.utils.datetime.Interval
import java.time.Duration
import java.time.Instant

data class HealthLog<T : HealthValue<T>>(
    val items: List<Item<T>>
) {

    data class Item<T>(
        val value: T,
        val context: DeviceLogItemContext
    ) {
        /**
         * Items built from a value alone get a default-constructed context.
         */
        constructor(value: T) : this(value, DeviceLogItemContext())
    }

    companion object {
        fun <T : HealthValue<T>> empty(): HealthLog<T> = HealthLog(
            items = listOf()
        )
    }
}

val <T : HealthValue<T>> Item<T>.statisticsInterval: Interval
    get() = Interval(statisticsStart, statisticsEnd)

/**
 * The start is the end minus the context duration, not the reconstructed start. For example, an
 * end of 10:10:00 with a duration of 600 gives 10:00:00.
 */
val <T : HealthValue<T>> Item<T>.statisticsStart: Instant
    get() = context.reconstructedTime.end
        .minusSeconds(context.interval.duration.toLong())

val <T : HealthValue<T>> Item<T>.statisticsEnd: Instant
    get() = context.reconstructedTime.end

fun <T : HealthValue<T>> HealthLog<T>.crop(intervals: List<Interval>): HealthLog<T> {
    val croppedItems = mutableListOf<Item<T>>()
    // Each source item can yield several or no items, depending on how many pieces of its window
    // overlap the intervals.
    items.forEach { item ->
        croppedItems += item.excludeIntervalsExcept(item.statisticsInterval.split(intervals))
    }
    return HealthLog(
        items = croppedItems
    )
}

fun <T : HealthValue<T>> Item<T>.excludeIntervalsExcept(intervals: List<Interval>): List<Item<T>> {
    return mutableListOf<Item<T>>().apply {
        intervals.forEach { interval ->
            excludeIntervalsExcept(interval)?.let { add(it) }
        }
    }
}

fun <T : HealthValue<T>> Item<T>.excludeIntervalsExcept(interval: Interval): Item<T>? {
    val statisticsInterval = this.statisticsInterval
    val intersectedInterval = statisticsInterval.intersectionOrNull(interval)
    // Pieces that do not overlap the window are dropped, so the list overload adds nothing for
    // them.
    if (intersectedInterval == null) {
        return null
    }

    // If the shortening is within a second, the original item is returned with its full, uncropped
    // context.
    var updatedItem = this
    // No need to adjust values if the difference between intervals duration is at most 1 second
    if (statisticsInterval.toDuration().seconds - intersectedInterval.toDuration().seconds > 1L) {
        val ratio = calculateIntervalsRatio(statisticsInterval, intersectedInterval)
        val updatedValue = value.multiply(ratio)
        // Example: a window of 10:00:00–10:10:00 and an overlap of 10:02:00–10:05:00 differ by 420
        // s. That exceeds 1 s, so the offset of 120 is added to startTime and the new duration is
        // 180.
        val differenceFromIntersectedInterval = Duration.between(intersectedInterval.start, statisticsInterval.start).abs().seconds.toInt()
        val updatedContext = DeviceLogItemContext(
            DeviceLogItemContext.Interval(
                context.interval.bootCycleId,
                context.interval.startTime + differenceFromIntersectedInterval,
                intersectedInterval.toDuration().seconds.toInt()
            ),
            ReconstructedTime(
                start = intersectedInterval.start,
                end = intersectedInterval.end,
                accuracy = ReconstructedTime.Accuracy.EXACT
            ),
            context.sequenceNumber,
            context.deviceInfo
        )
        updatedItem = Item(updatedValue, updatedContext)
    }
    return updatedItem
}

/**
 * finds given context in current list. if item with same index is not the searching one, whole list is searched.
 */
fun <T : HealthValue<T>> List<Item<T>>.findByContextIndexedOrNull(index: Int, targetContext: DeviceLogItemContext): Item<T>? {
    // With duplicate contexts, the item at the index wins if it matches; otherwise the first match
    // in the list is returned.
    return getOrNull(index)?.takeIf { it.context == targetContext }
        ?: find { item -> item.context == targetContext }
}

fun <T : HealthValue<T>> List<Item<T>>.getAccuracy(): ReconstructedTime.Accuracy? {
    return when {
        isEmpty() -> null
        // EXACT requires every item to be EXACT; any mixture gives APPROXIMATE.
        allItemsHaveSame(ReconstructedTime.Accuracy.EXACT) -> ReconstructedTime.Accuracy.EXACT
        else -> ReconstructedTime.Accuracy.APPROXIMATE
    }
}

/**
 * Returns true on an empty list, which getAccuracy rules out beforehand.
 */
private fun <T : HealthValue<T>> List<Item<T>>.allItemsHaveSame(accuracy: ReconstructedTime.Accuracy): Boolean {
    forEach { item ->
        if (item.context.reconstructedTime.accuracy != accuracy)
            return false
    }
    return true
}
