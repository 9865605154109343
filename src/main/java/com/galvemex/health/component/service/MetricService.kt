/*
 * Builds a metric's logs and figures from the logs stored by the data coordinator.
 * getCroppedHealthLog removes the periods in which sync was disabled from croppable metric types.
 * getLogs then either combines the phone ears through the Combiner or fills in an empty log for
 * every health-supported device. total, totalIgnoreBootCycles, average and breakdown all start
 * from getLogs, so they share the cropping and the device set.
 */
package com.galvemex.health.component.service

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.getHealthSupportedDeviceSet
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.isCropable
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.breakdown
import com.galvemex.health.log.extension.filterBootCycles
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.orEmpty
import com.galvemex.health.log.extension.rationItemsValue
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.crop
import com.galvemex.health.utils.createSyncDisabledIntervals
import java.time.ZoneId

/**
 * Logs and statistics of one metric from the stored logs. Per device, or, combined, as one log
 * of the phone ears. Periods in which sync was disabled are cut out of croppable metrics.
 */
internal open class MetricService<T : HealthValue<T>>(
    protected val deviceManager: DeviceManager,
    protected val dataCoordinator: DataCoordinator,
    protected val featuresHandler: SupportedFeaturesHandler,
) : IMetricService<T> {

    /**
     * The Combiner gets the same device manager and coordinator, so combined logs come from the
     * same store.
     */
    protected val combiner = Combiner(deviceManager, dataCoordinator)

    override suspend fun getNotCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> =
        dataCoordinator.getHealthLog(request)

    override suspend fun getCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        val logs = getNotCroppedHealthLog(request)
        // Metric types that are not croppable return the stored logs unchanged.
        if (!request.type.isCropable) return logs
        // Sync-enabled states within the request interval are turned into sync-disabled intervals,
        // with the request end passed as the closing time.
        val syncDisabledIntervals = dataCoordinator
            .getSyncEnabledStatesWithin(request.interval.interval)
            .createSyncDisabledIntervals(request.end.toInstant())
        // Each device's log is cropped by the same intervals.
        return logs.mapValues { (_, log) -> log.crop(syncDisabledIntervals) }
    }

    /**
     * The cropped logs of the request, combined into one when [isCombined]; every health device
     * gets an entry, an empty log when nothing is stored for it.
     */
    suspend fun getLogs(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, HealthLog<T>> =
        if (isCombined) {
            // Combined logs come from the combiner, not from getCroppedHealthLog.
            combiner.getCombinedCroppedHealthLog(request)
        } else {
            getCroppedHealthLog(request).orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler))
        }

    /**
     * Values of items that reach beyond a bounded request are scaled to the part within it.
     */
    private fun HealthLog<T>.rationedTo(request: HealthDataRequest): HealthLog<T> =
        if (request.isUnboundTimeRange) this else rationItemsValue(request.interval.interval)

    /**
     * For a bounded request, item values are rationed before being summed into one value per
     * device. For example, an item lying half inside the range adds half of its value.
     */
    override suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, T> =
        getLogs(request, isCombined).mapValues { (_, log) -> log.rationedTo(request).numeric(request.type) }

    /**
     * Logs of the listed boot cycles are filtered out first, then rationed and summed as in total.
     */
    override suspend fun totalIgnoreBootCycles(
        request: HealthDataRequest,
        isCombined: Boolean,
        ignored: List<Long>,
    ): Map<DeviceInfo, T> =
        getLogs(request, isCombined).filterBootCycles(ignored)
            .mapValues { (_, log) -> log.rationedTo(request).numeric(request.type) }

    /**
     * The average is the total scaled by 1 / divider; for example, a divider of 7.0 scales it by
     * about 0.143.
     */
    override suspend fun average(request: HealthDataRequest, divider: Double, isCombined: Boolean): Map<DeviceInfo, T> =
        total(request, isCombined).mapValues { (_, total) -> total.multiply(1 / divider) }

    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<T>> =
        getLogs(request, isCombined).mapValues { (_, log) ->
            log.breakdown(request.type, timeUnit, request.interval.interval, zoneId)
        }

    /**
     * Live values are passed straight from the coordinator, with no cropping or combining.
     */
    override suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest,
    ): Map<DeviceInfo, Result<LiveValue<T>>> = dataCoordinator.getLiveValue(devices, request)
}
