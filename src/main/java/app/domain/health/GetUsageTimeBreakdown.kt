/*
 * Fetches per-device usage-time breakdowns from the health SDK for a date range. DAY, WEEK and
 * MONTH requests use the gateway's period call, and YEAR uses the weekly call. The resulting event
 * flow is turned into a map, gets one delayed retry, and its first value is returned.
 */
package app.domain.health

import mpj.domain.interactor.Interactor
import app.usage.WeekStart as BreakdownAverageStatisticsTimeUnit
import app.usage.Period as BreakdownTotalStatisticsTimeUnit
import app.usage.DeviceInfo
import app.usage.UsageTimeDataBreakdown
import event.SdkErrorEvent
import event.ValueEvent
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.msdkx.api.event.asFlow
import mpj.msdkx.api.event.errorDescription
import sdk.HealthSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlin.time.Duration.Companion.seconds

class GetUsageTimeBreakdown(private val sdk: HealthSdk) : Interactor<GetUsageTimeBreakdownRequest, Map<DeviceInfo, UsageTimeDataBreakdown>>() {
    override suspend fun execute(request: GetUsageTimeBreakdownRequest) = when (request.period) {
        HealthTimePeriod.DAY, HealthTimePeriod.WEEK, HealthTimePeriod.MONTH -> {
            sdk.healthGateway::requestPeriod.asFlow(
                request.startDate, request.endDate,
                toBreakdownTimeUnit(request.period))
        }
        HealthTimePeriod.YEAR -> sdk.healthGateway::requestWeekly.asFlow(
            request.startDate, request.endDate, toAverageTimeUnit(request.period))
    }.map {
        // An error event is turned into an exception here so that retry sees it. Any other event
        // without a map value also throws.
        if (it is SdkErrorEvent) error(it.errorDescription())
        (it as? ValueEvent<*>)?.value as? Map<DeviceInfo, UsageTimeDataBreakdown>
            ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")
    }.retry(1) {
        // After a failure, the whole SDK call runs once more after a one-second wait. A second
        // failure passes out through first().
        delay(1.seconds)
        true
    }.first()

    fun toAverageTimeUnit(timePeriod: HealthTimePeriod): BreakdownAverageStatisticsTimeUnit {
        return when(timePeriod) {
            // execute calls this only for YEAR, so the else branch is reached only by other
            // callers.
            HealthTimePeriod.YEAR -> BreakdownAverageStatisticsTimeUnit.Default
            else -> error("This time period is not supported for current breakdown statistics")
        }
    }

    fun toBreakdownTimeUnit(timePeriod: HealthTimePeriod): BreakdownTotalStatisticsTimeUnit {
        return when(timePeriod) {
            // DAY gets Monthly units, while WEEK and MONTH get Daily ones.
            HealthTimePeriod.DAY -> BreakdownTotalStatisticsTimeUnit.Monthly
            HealthTimePeriod.WEEK, HealthTimePeriod.MONTH -> BreakdownTotalStatisticsTimeUnit.Daily
            else -> error("This time period is not supported for current breakdown statistics")
        }
    }
}
