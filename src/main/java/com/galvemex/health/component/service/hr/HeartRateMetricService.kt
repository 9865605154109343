package com.galvemex.health.component.service.hr

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.HeartRateRanges
import java.time.ZoneId

/**
 * Both methods suspend and return a nullable map keyed by DeviceInfo, so callers must handle null
 * as well as an empty map. The breakdown also takes usersTimeZone alongside timeUnit, and
 * isCombined selects whether data from all connected devices is merged.
 */
internal interface HeartRateMetricService {

    /**
     * Retrieves [HeartRate] logs for a specified [HealthDataRequest].
     *
     * This function fetches and returns [HealthLog] instances containing heart rate data.
     *
     * @param request A [HealthDataRequest] with parameters for sync
     * @return A map of connected devices with the corresponding [HealthLog] instances
     */
    suspend fun getHeartRateLog(
        request: HealthDataRequest
    ): Map<DeviceInfo, HealthLog<HeartRate>>?

    /**
     * Provides a breakdown of heart rate data based on the specified [HealthDataRequest].
     *
     * This function retrieves [HeartRate] data over a specified period and breaks it down
     * according to the provided [timeUnit].
     *
     * @param request A [HealthDataRequest] with parameters for data sync
     * @param timeUnit The unit of time used for the breakdown calculations.
     * @param isCombined Indicates whether data from all connected devices should be combined.
     * @return A map with the device info corresponding to a list of [HealthValueBreakdown] instances.
     */
    suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        usersTimeZone: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<HeartRateRanges>>?
}
