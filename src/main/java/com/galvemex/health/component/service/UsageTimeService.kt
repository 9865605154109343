/*
 * Computes wearing-time results per device. It loads uncropped logs, either combined or for each
 * supported device, and adds the device's last known boot cycle as one item when that cycle
 * overlaps the request and is not already logged. It then crops away the spans where sync was
 * disabled. total also applies rationItemsValue for bounded ranges before reducing each log with
 * numeric, while breakdown works on the unrationalized logs. The extension functions below build
 * and append the boot-cycle item.
 */
package com.galvemex.health.component.service

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.getHealthSupportedDeviceSet
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.breakdown as breakdownOf
import com.galvemex.health.log.extension.orEmpty
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.rationItemsValue
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.crop
import com.galvemex.health.utils.createSyncDisabledIntervals
import com.galvemex.health.utils.datetime.Interval
import java.time.ZoneId
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime

internal class UsageTimeService(
    deviceManager: DeviceManager,
    dataCoordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler
) : MetricService<WearingTime>(
    deviceManager = deviceManager,
    dataCoordinator = dataCoordinator,
    featuresHandler = featuresHandler
) {

    /**
     * The boot-cycle item is added before cropping, so any part of it that falls in a
     * sync-disabled span is cropped just like the logged items.
     */
    private suspend fun getUsageTimeLogIncludingCurrent(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthLog<WearingTime>> {
        val usageTimeLogs = if (isCombined) {
            combiner.getCombinedNotCroppedHealthLog(request)
        } else {
            getNotCroppedHealthLog(request)
                .orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler))
        }

        // Built from the sync states recorded within the request interval and closed at the
        // request's end instant.
        val syncDisabledIntervals = dataCoordinator
            .getSyncEnabledStatesWithin(request.interval.interval)
            .createSyncDisabledIntervals(request.end.toInstant())

        // Looked up by serial number for every device in the result; a device with no known boot
        // cycle keeps its log, apart from cropping.
        val bootCycles = dataCoordinator.getLastKnownBootCycle(usageTimeLogs.keys.map { it.serialNumber })

        return usageTimeLogs
            .mapValues { (deviceInfo, healthLog) ->
                var logWithPreviousUsageTime = healthLog
                // requireNotNull throws IllegalArgumentException when the reconstructed start is
                // missing, and that aborts the whole call, not just this device.
                bootCycles[deviceInfo.serialNumber]?.let { bootCycle ->

                    val overlapsWithRequest = Interval(
                        start = requireNotNull(bootCycle.reconstructedTime.start),
                        end = bootCycle.reconstructedTime.end
                    ).overlaps(request.interval.interval)

                    // The id check stops a boot cycle from being counted twice when the log
                    // already holds an item from it; a cycle that does not overlap the request is
                    // never added.
                    if (overlapsWithRequest && logWithPreviousUsageTime.containsItemOfBootCycle(bootCycle.id).not()) {
                        logWithPreviousUsageTime =
                            logWithPreviousUsageTime.addItem(bootCycle.toUsageTimeItem(deviceInfo))
                    }
                }

                logWithPreviousUsageTime.crop(syncDisabledIntervals)
            }
    }

    private suspend fun rationalizedUsageTimeLogIncludingCurrent(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthLog<WearingTime>> {

        val logIncludingCurrent = getUsageTimeLogIncludingCurrent(request, isCombined)

        // Only bounded ranges get rationItemsValue with the request interval; an unbound range
        // returns the logs as they are.
        if (!request.isUnboundTimeRange) {
            return logIncludingCurrent.mapValues { (_, healthLog) ->
                healthLog.rationItemsValue(request.interval.interval)
            }
        }
        return logIncludingCurrent
    }

    /**
     * The breakdown is built from the unrationalized logs and split by timeUnit in zoneId over the
     * request interval.
     */
    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<WearingTime>> {

        val interval = request.interval.interval
        return getUsageTimeLogIncludingCurrent(request, isCombined)
            .mapValues { (_, healthLog) ->
                healthLog.breakdownOf(
                    type = request.type,
                    unit = timeUnit,
                    interval = interval,
                    zoneId = zoneId
                )
            }
    }

    /**
     * Each device's rationalized log is reduced to one WearingTime by numeric.
     */
    override suspend fun total(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, WearingTime> = rationalizedUsageTimeLogIncludingCurrent(request, isCombined)
        .mapValues { (_, healthLog) ->
            healthLog.numeric(request.type)
        }
}

/**
 * True when any item was recorded in the given boot cycle; an empty log gives false.
 */
internal fun HealthLog<WearingTime>.containsItemOfBootCycle(bootCycleId: Long): Boolean =
    items.any { it.context.interval.bootCycleId == bootCycleId }

/**
 * Maps BootCycle into Usage time item
 */
internal fun BootCycle.toUsageTimeItem(deviceInfo: DeviceInfo): HealthLog.Item<WearingTime> {
    val bootCycle = this
    val reconstructedTimeStart = requireNotNull(bootCycle.reconstructedTime.start)
    // The end is the start plus dischargingDuration in seconds; for example, a start of 10:00:00
    // with 3600 gives 11:00:00.
    val reconstructedTimeEnd = reconstructedTimeStart.plusSeconds(bootCycle.dischargingDuration.toLong())
    // The item covers the whole cycle, starting at offset 0 and using the discharging duration as
    // both its value and its length; it has no sequence number.
    return HealthLog.Item(
        value = WearingTime(
            time = bootCycle.dischargingDuration
        ),
        context = DeviceLogItemContext(
            interval = DeviceLogItemContext.Interval(
                bootCycleId = bootCycle.id,
                startTime = 0,
                duration = bootCycle.dischargingDuration
            ),
            reconstructedTime = ReconstructedTime.createExactInterval(
                start = reconstructedTimeStart,
                end = reconstructedTimeEnd
            ),
            sequenceNumber = null,
            deviceInfo = deviceInfo
        )
    )
}

/**
 * Returns a new log with the item appended last; the receiver is unchanged and the items are not
 * re-sorted.
 */
internal fun <T : HealthValue<T>> HealthLog<T>.addItem(item: HealthLog.Item<T>): HealthLog<T> {
    return HealthLog(items = this.items + item)
}
