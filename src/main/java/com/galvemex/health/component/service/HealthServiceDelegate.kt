/*
 * Routes health-data queries for logs, totals, averages and breakdowns to the service that handles
 * the requested metric type. Before routing, it checks that the metric is valid for that operation
 * and not suppressed by configuration. `create` builds one service per registered metric type, all
 * sharing the same device manager, data coordinator and features handler, plus a dedicated
 * heart-rate service and a dedicated ambient-time service. Each public method blocks the caller,
 * runs the support check and then the suppression check, and then either calls a dedicated service
 * or looks up the map entry and casts it to the caller's `T`.
 */
package com.galvemex.health.component.service

import com.galvemex.health.MetricType
import com.galvemex.health.component.exception.UnexpectedApiCallException
import com.galvemex.health.component.service.ambienttime.AmbientTimeStatisticsService
import com.galvemex.health.component.service.ambienttime.AmbientTimeStatisticsServiceImpl
import com.galvemex.health.component.service.energy.EnergyService
import com.galvemex.health.component.service.hr.HeartRateMetricService
import com.galvemex.health.component.service.hr.HeartRateMetricServiceImpl
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.FeatureSuppressedException
import com.galvemex.health.features.HealthComponentConfig
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.getDate
import kotlinx.coroutines.runBlocking
import java.time.ZoneId

/**
 * `configs` defaults to the `HealthComponentConfig` object, so only the suppression lookup changes
 * when another config is injected.
 */
internal class HealthServiceDelegate(val services : Map<MetricType,IMetricService<*>>,
                            private val heartRateService : HeartRateMetricService,
                            private val ambientTimeStatisticsService : AmbientTimeStatisticsService,
                            private val configs : HealthComponentConfig = HealthComponentConfig
) {
    companion object {
        @JvmStatic
        fun create(deviceManager: DeviceManager, dataCoordinator: DataCoordinator,
                   featuresHandler : SupportedFeaturesHandler) : HealthServiceDelegate {
            // `AMBIENT_TIME_STATISTICS` is registered here even though total, average and
            // breakdown send it to `ambientTimeStatisticsService`. Its map entry is therefore
            // reached only by `getHealthLog`: it fails the HealthLog list in the support check,
            // passes because the map has it, and falls into the `else` branch.
            val services = mapOf<MetricType,IMetricService<*>>(
                MetricType.USAGE_TIME to UsageTimeService(deviceManager,dataCoordinator,featuresHandler),
                MetricType.STEP_COUNT to MetricService(deviceManager,dataCoordinator,featuresHandler),
                MetricType.DISTANCE to MetricService(deviceManager,dataCoordinator,featuresHandler),
                MetricType.AMBIENT_TIME_STATISTICS to MetricService(deviceManager,dataCoordinator,featuresHandler),
                MetricType.STREAMING_TIME to MetricService(deviceManager,dataCoordinator,featuresHandler),
                MetricType.ENERGY to EnergyService(deviceManager,dataCoordinator,featuresHandler),
                MetricType.ACTIVITY_LEVEL_TIME to MetricService(deviceManager,dataCoordinator,featuresHandler)
            )
            // The heart-rate and ambient services are kept out of the map, so they are reachable
            // only through the explicit branches that name their metric types.
            val heartRateService = HeartRateMetricServiceImpl(deviceManager,dataCoordinator,featuresHandler)
            val ambientTimeLogService = AmbientTimeStatisticsServiceImpl(deviceManager,dataCoordinator,featuresHandler)
            return HealthServiceDelegate(services, heartRateService, ambientTimeLogService)
        }
    }

    /**
     * Selects which list of dedicated metric types the support check accepts in addition to the
     * map's keys.
     */
    enum class OperationType {
        HealthLog,
        Total,
        Average,
        Breakdown
    }

    // Throws when neither a dedicated service nor a registered one can handle the metric for this operation.
    private fun checkIsMetricSupportedByApi(type: MetricType, operation: OperationType) {
        // For example, `HEART_RATE_STAT` with `Breakdown` is in the list and passes. `HEART_RATE`
        // with `Total` is not in the list and has no map entry, so it throws.
        val isSupportedByApi = with (operation) {
            when (this) {
                OperationType.HealthLog -> {
                    type  == MetricType.HEART_RATE || type == MetricType.AMBIENT_TIME}
                OperationType.Total,
                OperationType.Average -> { type == MetricType.AMBIENT_TIME_STATISTICS}
                OperationType.Breakdown -> {
                    type == MetricType.HEART_RATE_STAT || type == MetricType.AMBIENT_TIME_STATISTICS
                }
            }
        }
        // Any map key passes for every operation. For each operation, every listed type has its
        // own dedicated branch in the matching method, so passing this check guarantees that
        // `services[type]` is non-null whenever a method reaches its `else` branch.
        if ( !isSupportedByApi && services[type] == null )
            throw UnexpectedApiCallException()
    }

    private fun checkIsMetricSuppressed(type: MetricType) {
        // This runs after the support check, so an unsupported metric raises
        // `UnexpectedApiCallException` even when it is also suppressed.
        if (configs.isMetricSuppressed(type)) {
            throw FeatureSuppressedException()
        }
    }

    private fun normalizeBreakdownRequest(request : HealthDataRequest, timeUnit : TimeUnit, zoneId: ZoneId ) : HealthDataRequest {
        // Only week units change the request; any other unit returns the same request object
        // unchanged.
        if (timeUnit is TimeUnit.Week) {
            val startDayOfWeek = timeUnit.firstDayOfWeek.toDayOfWeek()
            // The interval is recomputed to align with the configured first day of the week in
            // `zoneId`, and the request is rebuilt from the original with the new start and end
            // dates.
            val newInterval = DateTimeUtils.createWeekNormalizeInterval(
                request.interval.interval, startDayOfWeek, zoneId)
            return request.toBuilder()
                .setTimeRange(getDate(newInterval.start),getDate(newInterval.end))
                .build()
        }
        return request
    }

    @Throws(InterruptedException::class)
    fun <T : HealthValue<T>> average(request : HealthDataRequest,
                                     isCombined: Boolean,
                                     divider: Double) : Map<DeviceInfo, T> {
        // `runBlocking` holds the calling thread until the service calls finish, and it throws
        // `InterruptedException` if that thread is interrupted, which is why the annotation
        // declares it for Java callers.
        return runBlocking {
            checkIsMetricSupportedByApi(request.type, OperationType.Average)
            checkIsMetricSuppressed(request.type)
            val serviceType = request.type

            (if (serviceType == MetricType.AMBIENT_TIME_STATISTICS)
                ambientTimeStatisticsService.average(request,divider,isCombined)
            else
                (services[serviceType] as IMetricService<T>).average(
                    request = request, isCombined = isCombined, divider = divider)) as Map<DeviceInfo, T>
        }
    }

    @Throws(InterruptedException::class)
    fun <T : HealthValue<T>> breakdown(request : HealthDataRequest,
                                       timeUnit : TimeUnit,
                                       timeZoneId: ZoneId,
                                       isCombined: Boolean) : Map<DeviceInfo, HealthValueBreakdown<T>>  {
        return runBlocking {
            checkIsMetricSupportedByApi(request.type, OperationType.Breakdown)
            checkIsMetricSuppressed(request.type)
            // Normalization happens after both checks, and dispatch uses the normalized request's
            // type.
            val normalizedRequest = normalizeBreakdownRequest(request,timeUnit, timeZoneId)
            val serviceType = normalizedRequest.type
            when(serviceType) {
                // `HEART_RATE_STAT` has no map entry, so its breakdown is reachable only through
                // this branch.
                MetricType.HEART_RATE_STAT -> {
                    heartRateService.breakdown(
                        normalizedRequest, timeUnit, timeZoneId, isCombined)
                }
                MetricType.AMBIENT_TIME_STATISTICS -> {
                    ambientTimeStatisticsService.breakdown(
                        normalizedRequest, timeUnit, timeZoneId, isCombined)
                }
                else -> {
                    (services[serviceType] as IMetricService<T>).breakdown(
                        normalizedRequest,timeUnit,timeZoneId,isCombined)
                }
            } as Map<DeviceInfo, HealthValueBreakdown<T>>
        }
    }

    @Throws(InterruptedException::class)
    fun <T : HealthValue<T>> getHealthLog(request : HealthDataRequest) : Map<DeviceInfo,HealthLog<T>> {
        return runBlocking {
            checkIsMetricSupportedByApi(request.type, OperationType.HealthLog)
            checkIsMetricSuppressed(request.type)
            val serviceType = request.type

            // `HEART_RATE` and `AMBIENT_TIME` use the dedicated services, while every map type
            // gets the cropped log from its registered service.
            when(serviceType) {
                MetricType.HEART_RATE -> {
                    heartRateService.getHeartRateLog(request)
                }

                MetricType.AMBIENT_TIME -> {
                    ambientTimeStatisticsService.getAmbientTimeLog(request)
                }
                else -> {
                    (services[serviceType] as IMetricService<T>).getCroppedHealthLog(request)
                }
            } as Map<DeviceInfo,HealthLog<T>>
        }
    }

    @Throws(InterruptedException::class)
    fun <T : HealthValue<T>> total(request : HealthDataRequest, isCombined: Boolean) :  Map<DeviceInfo, T> {
        return runBlocking {
            checkIsMetricSupportedByApi(request.type, OperationType.Total)
            checkIsMetricSuppressed(request.type)
            val serviceType = request.type
            // For `Total`, a type such as `HEART_RATE_STAT` is rejected by the support check
            // before it could reach the `else` branch with no map entry.
            when (serviceType) {
                MetricType.AMBIENT_TIME_STATISTICS ->
                    ambientTimeStatisticsService.total(request,isCombined)
                else -> (services[serviceType] as IMetricService<T>).total(request,isCombined)
            } as Map<DeviceInfo, T>
        }
    }
}
