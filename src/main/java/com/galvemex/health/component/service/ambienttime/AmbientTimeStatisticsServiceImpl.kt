/*
 * Serves ambient time logs and the statistics derived from them, all through one MetricService for
 * AmbientTime. Statistics logs convert each item's value while keeping its context. As a result,
 * totals, averages and breakdowns get the same cropping, combining and device set as the plain
 * metric, but are computed as AMBIENT_TIME_STATISTICS.
 */
package com.galvemex.health.component.service.ambienttime

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.breakdown
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.rationItemsValue
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.HealthLog
import java.time.ZoneId

/**
 * Ambient time as logged, and statistics of the time spent in each acoustic environment.
 */
internal class AmbientTimeStatisticsServiceImpl(
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler,
) : AmbientTimeStatisticsService {

    /**
     * The delegate supplies cropping, combining and empty logs for devices without data.
     */
    private val ambientTimeService = MetricService<AmbientTime>(deviceManager, coordinator, featuresHandler)

    /**
     * The plain log is cropped per device, but never combined or filled in with empty entries.
     */
    override suspend fun getAmbientTimeLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<AmbientTime>> =
        ambientTimeService.getCroppedHealthLog(request)

    /**
     * Each item keeps its context unchanged; only its value is converted.
     */
    private suspend fun getStatisticsLogs(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, HealthLog<AmbientTimeStatistics>> =
        ambientTimeService.getLogs(request, isCombined)
            .mapValues { (_, log) -> HealthLog(log.items.map { HealthLog.Item(it.value.toStatistics(), it.context) }) }

    /**
     * As in MetricService.total, items that reach past a bounded request are rationed before
     * summing.
     */
    override suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, AmbientTimeStatistics> =
        getStatisticsLogs(request, isCombined).mapValues { (_, log) ->
            (if (request.isUnboundTimeRange) log else log.rationItemsValue(request.interval.interval))
                .numeric(MetricType.AMBIENT_TIME_STATISTICS)
        }

    /**
     * The average is the total scaled by 1 / divider.
     */
    override suspend fun average(request: HealthDataRequest, divider: Double, isCombined: Boolean): Map<DeviceInfo, AmbientTimeStatistics> =
        total(request, isCombined).mapValues { (_, total) -> total.multiply(1 / divider) }

    /**
     * The breakdown runs on the converted statistics logs, using the request interval and the
     * given zone.
     */
    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<AmbientTimeStatistics>> =
        getStatisticsLogs(request, isCombined).mapValues { (_, log) ->
            log.breakdown(MetricType.AMBIENT_TIME_STATISTICS, timeUnit, request.interval.interval, zoneId)
        }

    /**
     * The arguments are positional, so this order has to match the AmbientTimeStatistics
     * constructor.
     */
    private fun AmbientTime.toStatistics() =
        AmbientTimeStatistics(speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music)
}
