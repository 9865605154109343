package com.galvemex.health.component.service.ambienttime

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.HealthLog
import java.time.ZoneId

/**
 * Ambient time queries whose results are keyed per device. Every method returns a nullable map.
 * The breakdown, average and total methods also take an isCombined flag, which getAmbientTimeLog
 * does not.
 */
public interface AmbientTimeStatisticsService {

    /**
     * Returns a HealthLog containing the AmbientTime items which match the request.
     */
    public suspend fun getAmbientTimeLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<AmbientTime>>?

    /**
     * Returns Ambient time breakdown based on the given time unit
     *
     * @param request - request parameters
     * @param timeUnit - time unit which should be used for the breakdown
     * @param zoneId - zone id to be used for the breakdown
     */
    public suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<AmbientTimeStatistics>>?

    /**
     * Returns the average ambient time for the given request
     *
     * @param request - request parameters
     * @param divider - divider used for the average calculation
     */
    public suspend fun average(
        request: HealthDataRequest,
        divider: Double,
        isCombined: Boolean
    ): Map<DeviceInfo, AmbientTimeStatistics>?

    /**
     * Returns the sum of Ambient items with provided time parameters.
     *
     * @param request - request parameters
     */
    public suspend fun total(request: HealthDataRequest, isCombined: Boolean):
            Map<DeviceInfo, AmbientTimeStatistics>?
}
