/*
 * Serves the statistics API by converting SDK arguments to component ones inside
 * healthService.asyncCondCheckDisposed. It then calls the component statistics API with the value
 * type that matches the metric and converts the result back. Totals and averages map a per-device
 * value map; both breakdowns share the private breakdown helper and differ only in the time unit
 * and in whether bucket values are rescaled. T is never checked against the metric, and the final
 * cast is unchecked, so a wrong T only fails where the caller reads a value.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.DayOfWeek
import com.galvemex.mobilesdk.services.health.BreakdownAverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.BreakdownTotalStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthStatisticsProvider
import com.galvemex.mobilesdk.services.health.HealthValue
import mpj.domain.msdk.services.health.AverageStatisticsTimeUnit
import mpj.domain.msdk.services.health.HealthDataGroupingMode

/**
 * Statistics of the health component in SDK types. Each request runs on the service's handler and
 * answers through its callback.
 */
internal class HealthStatisticsProviderImpl(
    private val healthService: HealthServiceImpl,
    private val api: HealthCompStatistics
) : HealthStatisticsProvider {

    /**
     * The when over the metric picks the component value type for api.total; USAGE_TIME reads the
     * component's WearingTime, which toSdkValues turns into UsageTime.
     */
    override fun <T : HealthValue> getTotal(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<com.galvemex.mobilesdk.services.health.DeviceInfo, T>, SMError>) -> Unit
    ) {
        healthService.asyncCondCheckDisposed("Exception while getTotal(), reason: service is disposed") {
            val interval = dateInterval.toCompDateInterval()
            val isCombined = groupingMode.toHealthIsCombined()
            val result: Result<Map<DeviceInfo, com.galvemex.health.model.log.HealthValue<*>>> = when (healthStatisticsMetric) {
                HealthStatisticsMetric.USAGE_TIME -> api.total<WearingTime>(healthStatisticsMetric.toCompMetric(), interval, isCombined)
                HealthStatisticsMetric.STREAMING_TIME -> api.total<StreamingTime>(healthStatisticsMetric.toCompMetric(), interval, isCombined)
                HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> api.total<AmbientTimeStatistics>(healthStatisticsMetric.toCompMetric(), interval, isCombined)
            }
            // On success every key and value is converted; a value with no SDK counterpart throws
            // while the callback argument is built, so the callback does not run.
            callback(result.toAsyncResult { it.toSdkValues<T>() })
        }
    }

    override fun <T : HealthValue> getAverage(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        averageStatisticsTimeUnit: AverageStatisticsTimeUnit,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<com.galvemex.mobilesdk.services.health.DeviceInfo, T>, SMError>) -> Unit
    ) {
        healthService.asyncCondCheckDisposed("Exception while getAverage(), reason: service is disposed") {
            val interval = dateInterval.toCompDateInterval()
            val isCombined = groupingMode.toHealthIsCombined()
            // The SDK average unit maps name for name onto the component enum, and the component
            // does the averaging itself.
            val unit = averageStatisticsTimeUnit.toCompAverageUnit()
            val result: Result<Map<DeviceInfo, com.galvemex.health.model.log.HealthValue<*>>> = when (healthStatisticsMetric) {
                HealthStatisticsMetric.USAGE_TIME -> api.average<WearingTime>(healthStatisticsMetric.toCompMetric(), interval, unit, isCombined)
                HealthStatisticsMetric.STREAMING_TIME -> api.average<StreamingTime>(healthStatisticsMetric.toCompMetric(), interval, unit, isCombined)
                HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> api.average<AmbientTimeStatistics>(healthStatisticsMetric.toCompMetric(), interval, unit, isCombined)
            }
            callback(result.toAsyncResult { it.toSdkValues<T>() })
        }
    }

    override fun <T : HealthValue> getBreakdownTotal(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        totalStatisticsTimeUnit: BreakdownTotalStatisticsTimeUnit,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<com.galvemex.mobilesdk.services.health.DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    ) {
        healthService.asyncCondCheckDisposed("Exception while getBreakdownTotal(), reason: service is disposed") {
            // Maps the SDK bucket unit onto the component TimeUnit, and Week keeps its first day.
            val timeUnit = when (totalStatisticsTimeUnit) {
                BreakdownTotalStatisticsTimeUnit.Hour -> TimeUnit.Hour
                BreakdownTotalStatisticsTimeUnit.Day -> TimeUnit.Day
                is BreakdownTotalStatisticsTimeUnit.Week -> TimeUnit.Week(totalStatisticsTimeUnit.firstDayOfWeek.toCompFirstDayOfWeek())
                BreakdownTotalStatisticsTimeUnit.Month -> TimeUnit.Month
            }
            // perDays = null leaves every bucket value exactly as the component's total.
            callback(breakdown(healthStatisticsMetric, timeUnit, dateInterval, groupingMode).toAsyncResult { breakdowns ->
                breakdowns.toSdkBreakdowns<T>(perDays = null)
            })
        }
    }

    /**
     * A breakdown whose buckets hold the average per [averageStatisticsTimeUnit] of the bucket: the
     * bucket total divided by the number of days (or weeks) the bucket spans.
     */
    override fun <T : HealthValue> getBreakdownAverage(
        healthStatisticsMetric: HealthStatisticsMetric,
        dateInterval: DateInterval,
        breakdownAverageStatisticsTimeUnit: BreakdownAverageStatisticsTimeUnit,
        averageStatisticsTimeUnit: AverageStatisticsTimeUnit,
        groupingMode: HealthDataGroupingMode,
        callback: (AsyncResult<Map<com.galvemex.mobilesdk.services.health.DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    ) {
        healthService.asyncCondCheckDisposed("Exception while getBreakdownAverage(), reason: service is disposed") {
            // Only weeks and months are offered, so every bucket spans at least seven days.
            val timeUnit = when (breakdownAverageStatisticsTimeUnit) {
                is BreakdownAverageStatisticsTimeUnit.Week -> TimeUnit.Week(breakdownAverageStatisticsTimeUnit.firstDayOfWeek.toCompFirstDayOfWeek())
                BreakdownAverageStatisticsTimeUnit.Month -> TimeUnit.Month
            }
            // Length of one averaging period in days. For example, a 7-day bucket totalling 700
            // becomes 700 / 7 = 100 with DAY, and 700 / 1 = 700 with WEEK.
            val perDays = when (averageStatisticsTimeUnit) {
                AverageStatisticsTimeUnit.DAY -> 1.0
                AverageStatisticsTimeUnit.WEEK -> 7.0
            }
            callback(breakdown(healthStatisticsMetric, timeUnit, dateInterval, groupingMode).toAsyncResult { breakdowns ->
                breakdowns.toSdkBreakdowns<T>(perDays)
            })
        }
    }

    /**
     * Shared by both breakdowns: converts the interval and grouping mode, then picks the component
     * value type for the metric exactly as getTotal does.
     */
    private fun breakdown(
        metric: HealthStatisticsMetric,
        timeUnit: TimeUnit,
        dateInterval: DateInterval,
        groupingMode: HealthDataGroupingMode
    ): Result<Map<DeviceInfo, HealthValueBreakdown<out com.galvemex.health.model.log.HealthValue<*>>>> {
        val interval = dateInterval.toCompDateInterval()
        val isCombined = groupingMode.toHealthIsCombined()
        return when (metric) {
            HealthStatisticsMetric.USAGE_TIME -> api.breakdown<WearingTime>(metric.toCompMetric(), timeUnit, interval, isCombined)
            HealthStatisticsMetric.STREAMING_TIME -> api.breakdown<StreamingTime>(metric.toCompMetric(), timeUnit, interval, isCombined)
            HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> api.breakdown<AmbientTimeStatistics>(metric.toCompMetric(), timeUnit, interval, isCombined)
        }
    }
}

/**
 * Relabels keys and converts values; if two component devices map to equal SDK DeviceInfo, mapKeys
 * keeps the last one.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : HealthValue> Map<DeviceInfo, com.galvemex.health.model.log.HealthValue<*>>.toSdkValues():
    Map<com.galvemex.mobilesdk.services.health.DeviceInfo, T> =
    mapKeys { it.key.toSdkDeviceInfo() }.mapValues { it.value.toSdkHealthValue() as T }

/**
 * With [perDays] set, each bucket value is divided by the number of such periods in the bucket.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : HealthValue> Map<DeviceInfo, HealthValueBreakdown<out com.galvemex.health.model.log.HealthValue<*>>>.toSdkBreakdowns(
    perDays: Double?
): Map<com.galvemex.mobilesdk.services.health.DeviceInfo, HealthStatisticsBreakdown<T>> =
    mapKeys { it.key.toSdkDeviceInfo() }.mapValues { (_, breakdown) ->
        HealthStatisticsBreakdown(
            items = breakdown.items.map { item ->
                val value = if (perDays == null) item.value else {
                    // Bucket length in days from its millisecond bounds; a bucket spanning 23
                    // hours gives 0.958 days.
                    val days = (item.interval.end.time - item.interval.start.time) / MILLIS_PER_DAY.toDouble()
                    // At least one period, so a bucket shorter than the averaging period is never
                    // scaled up. A 3-day bucket averaged per WEEK gives 3 / 7, raised to 1, while
                    // a 30-day month gives about 4.29 periods and a factor of about 0.233.
                    val periods = (days / perDays).coerceAtLeast(1.0)
                    (item.value as com.galvemex.health.model.log.HealthValue<Nothing>).multiply(1.0 / periods)
                }
                // The rescaled value is converted like any other, and both the item interval and
                // the fetch interval go through toSdkDateInterval.
                HealthStatisticsBreakdown.Item(
                    healthValue = (value as com.galvemex.health.model.log.HealthValue<*>).toSdkHealthValue() as T,
                    interval = item.interval.toSdkDateInterval()
                )
            },
            fetchInterval = breakdown.interval.toSdkDateInterval()
        )
    }

/**
 * A fixed 24-hour day, independent of time zone and calendar.
 */
private const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000

private fun AverageStatisticsTimeUnit.toCompAverageUnit(): com.galvemex.health.log.AverageStatisticsTimeUnit = when (this) {
    AverageStatisticsTimeUnit.DAY -> com.galvemex.health.log.AverageStatisticsTimeUnit.DAY
    AverageStatisticsTimeUnit.WEEK -> com.galvemex.health.log.AverageStatisticsTimeUnit.WEEK
}

/**
 * Relies on the SDK DayOfWeek and the component FirstDayOfWeek sharing constant names; valueOf
 * throws IllegalArgumentException for a name the component lacks.
 */
private fun DayOfWeek.toCompFirstDayOfWeek(): TimeUnit.FirstDayOfWeek = TimeUnit.FirstDayOfWeek.valueOf(name)
