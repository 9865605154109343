package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthValue
import java.time.ZoneId

/**
 * Statistics per metric type over a date interval, each result keyed by DeviceInfo. With
 * isCombined left at its default of true, implementations may merge devices, so the map need not
 * hold one entry per device.
 */
public interface HealthStatisticProviding {

    /**
     * Calculates the average of the specific HealthEntry based on the
     * given interval and time unit.
     */
    public fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean = true,
    ): Result<Map<DeviceInfo, T>>

    /**
     * Returns the breakdown of the specific value for the given interval,
     * and the given time unit.
     */
    public fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        timeZoneId: ZoneId = ZoneId.systemDefault(),
        isCombined: Boolean = true,
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>>

    /**
     * Returns the total value of the specific HealthEntry for the given interval
     */
    public fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean = true,
    ): Result<Map<DeviceInfo, T>>
}
