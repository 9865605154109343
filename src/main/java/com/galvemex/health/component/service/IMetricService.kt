/*
 * Sealed contract for per-metric services: each read takes a HealthDataRequest and returns results
 * keyed by DeviceInfo. Because the interface is sealed, its direct implementations must sit in the
 * same module and package. Every method suspends, so callers need a coroutine.
 */
package com.galvemex.health.component.service

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import java.time.ZoneId

internal sealed interface IMetricService<T : HealthValue<T>> {

    suspend fun getCroppedHealthLog(
        request: HealthDataRequest
    ): Map<DeviceInfo, HealthLog<T>>

    suspend fun getNotCroppedHealthLog(
        request: HealthDataRequest
    ): Map<DeviceInfo, HealthLog<T>>

    suspend fun average(
        request: HealthDataRequest,
        divider: Double,
        isCombined: Boolean
    ): Map<DeviceInfo, T>

    suspend fun totalIgnoreBootCycles(
        request: HealthDataRequest,
        isCombined: Boolean,
        ignored: List<Long>
    ): Map<DeviceInfo, T>

    suspend fun total(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, T>

    suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<T>>

    /**
     * Declares its own T, which shadows the interface's T, so the live value type is chosen per
     * call and need not match the service's metric type.
     */
    suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest
    ): Map<DeviceInfo, Result<LiveValue<T>>>
}
