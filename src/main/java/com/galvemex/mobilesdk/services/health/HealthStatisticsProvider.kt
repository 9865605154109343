/*
 * Declares the four statistics queries over synced data: a single total or average per device, or
 * the same figure split into time buckets. Each query answers asynchronously through its callback
 * with a map keyed by DeviceInfo, and the grouping mode decides whether the devices' values are
 * combined.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import mpj.domain.msdk.services.health.AverageStatisticsTimeUnit
import mpj.domain.msdk.services.health.HealthDataGroupingMode

/**
 * Statistics over the synced health data, per device or grouped.
 */
interface HealthStatisticsProvider {
    /**
     * T must be the SDK value type of the metric (UsageTime, StreamingTime or
     * AmbientTimeStatistics), because the implementation casts unchecked.
     */
    fun <T : HealthValue> getTotal(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<DeviceInfo, T>, SMError>) -> Unit
    )

    /**
     * Like getTotal, but the component computes an average per averageStatisticsTimeUnit over
     * dateInterval.
     */
    fun <T : HealthValue> getAverage(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        averageStatisticsTimeUnit: AverageStatisticsTimeUnit,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<DeviceInfo, T>, SMError>) -> Unit
    )

    /**
     * Splits dateInterval into buckets of totalStatisticsTimeUnit, and each bucket holds its own
     * total.
     */
    fun <T : HealthValue> getBreakdownTotal(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        totalStatisticsTimeUnit: BreakdownTotalStatisticsTimeUnit,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    )

    /**
     * Buckets are only weeks or months, and each bucket total is rescaled to an average per day or
     * per week of that bucket.
     */
    fun <T : HealthValue> getBreakdownAverage(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        breakdownAverageStatisticsTimeUnit: BreakdownAverageStatisticsTimeUnit,
        averageStatisticsTimeUnit: AverageStatisticsTimeUnit,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    )
}
