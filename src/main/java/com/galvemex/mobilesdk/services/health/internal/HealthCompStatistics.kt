package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthValue

/**
 * All three queries return a Result holding a map keyed by device. With isCombined true, values
 * from different devices are summarized rather than kept per device. average takes an
 * AverageStatisticsTimeUnit, while breakdown takes the general TimeUnit. total has no time unit
 * and yields one value over the whole interval. Callers must pick the type T to match the metric.
 */
internal interface HealthCompStatistics {
    /**
     * Gets average value for given health logs over the given time interval in the given time unit.
     *
     * @param type type of the metric for which the statistics should be calculated
     * @param interval interval to calculate the statistics
     * @param timeUnit time resolution, in which the data should be averaged
     * @param isCombined true if values from different devices should be summarized, false otherwise
     *
     * @return statistical values
     */
    fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>>

    /**
     * Gets breakdown values for given health logs over the given time interval in a given time unit.
     *
     * @param type type of the metric for which the statistics should be calculated
     * @param timeUnit time unit in which the statistics should be compressed
     * @param interval interval to calculate the statistics
     * @param isCombined true if values from different devices should be summarized, false otherwise
     *
     * @return Details about the breakdown of the values.
     */
    fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>>

    /**
     * Gets total value for given health logs over the given time interval.
     *
     * @param type type of the metric for which the statistics should be calculated
     * @param interval Time interval to calculate the statistics.
     * @param isCombined True if values from different devices should be summarized, false otherwise.
     *
     * @return Statistical value.
     */
    fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>>
}
