package com.galvemex.health.component.service

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.WearingTime

/**
 * True when at least one item's interval has the given boot cycle ID; always false for a log with
 * no items.
 */
internal fun HealthLog<WearingTime>.containsItemOfBootCycle(bootCycleId: Long): Boolean =
    items.any { it.context.interval.bootCycleId == bootCycleId }

/**
 * Maps BootCycle into Usage time item
 */
internal fun BootCycle.toUsageTimeItem(deviceInfo: DeviceInfo): HealthLog.Item<WearingTime> {
    val bootCycle = this
    // Throws IllegalArgumentException when the boot cycle has no reconstructed start, because the
    // item cannot be placed in time without it.
    val reconstructedTimeStart = requireNotNull(bootCycle.reconstructedTime.start)
    // The end is the start plus the discharging duration in seconds. For example, a start of
    // 10:00:00 and a duration of 3600 gives 11:00:00.
    val reconstructedTimeEnd = reconstructedTimeStart.plusSeconds(bootCycle.dischargingDuration.toLong())
    return HealthLog.Item(
        value = WearingTime(
            duration = bootCycle.dischargingDuration
        ),
        context = DeviceLogItemContext(
            interval = DeviceLogItemContext.Interval(
                bootCycleId = bootCycle.id,
                startSecondsSinceInterval = 0,
                duration = bootCycle.dischargingDuration
            ),
            occurrenceTime = ReconstructedTime.createExactInterval(
                start = reconstructedTimeStart,
                end = reconstructedTimeEnd
            ),
            trackerType = null,
            deviceInfo = deviceInfo
        )
    )
}

internal fun <T : HealthValue<T>> HealthLog<T>.addItem(item: HealthLog.Item<T>): HealthLog<T> {
    // Builds a new log with the item appended at the end. Duplicates are not checked.
    return HealthLog(items = this.items + item)
}
