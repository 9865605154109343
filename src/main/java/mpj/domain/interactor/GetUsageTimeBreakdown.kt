/*
 * Fetches a per-key usage-time breakdown from the health gateway for a requested period. execute
 * asks for total statistics for day, week and month, and for average statistics for a year, using
 * the private mappers to convert the period into a time unit. The callback result becomes a flow
 * whose first event must hold the breakdown map. An error event or any other event throws, and the
 * failure is retried once.
 */
package mpj.domain.interactor

import app.domain.gateway.HealthGateway
import app.domain.gateway.asCallbackFlow
import mpj.domain.gateway.event.SdkEvent
import mpj.domain.gateway.event.errorMessage
import mpj.domain.msdk.services.health.BreakdownAverageStatisticsTimeUnit
import mpj.domain.msdk.services.health.BreakdownKey
import mpj.domain.msdk.services.health.BreakdownTotalStatisticsTimeUnit
import mpj.domain.msdk.services.health.BreakdownValue
import mpj.domain.msdk.services.health.HealthTimePeriod
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

class GetUsageTimeBreakdown(private val healthGateway: () -> HealthGateway) :
    Interactor<UsageTimeRequest, Map<BreakdownKey, BreakdownValue>>() {

    /**
     * healthGateway() is evaluated once here, when the method reference is bound, so a retry keeps
     * using the same gateway instance.
     */
    override suspend fun execute(request: UsageTimeRequest): Map<BreakdownKey, BreakdownValue> {

        return when(request.period) {
            HealthTimePeriod.DAY, HealthTimePeriod.WEEK, HealthTimePeriod.MONTH ->
                asCallbackFlow(healthGateway()::getBreakdownTotalUsageTimeStatistics,
                    request.start,
                    request.end,
                    toTotalTimeUnit(request.period))
            // YEAR is routed to average statistics, so toTotalTimeUnit never receives it from
            // here.
            HealthTimePeriod.YEAR -> asCallbackFlow(healthGateway()::getBreakdownAverageUsageTimeStatistics,
                request.start,
                request.end,
                toAverageTimeUnit(request.period))
        }
            .map { event ->
                // An error event fails the flow; otherwise the event must carry the breakdown map
                if (event is SdkEvent.Error) error(event.errorMessage())
                @Suppress("UNCHECKED_CAST")
                (event as? SdkEvent.Value)?.value as? Map<BreakdownKey, BreakdownValue>
                    ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")
            }
            .retry(1) {
                // retry(1) allows a single retry after this one-second pause; if that attempt also
                // fails, the exception propagates out of execute.
                delay(1.seconds)
                true
            }
            .first()
    }

    private fun toTotalTimeUnit(request: HealthTimePeriod): BreakdownTotalStatisticsTimeUnit {
        return when(request) {
            HealthTimePeriod.DAY -> BreakdownTotalStatisticsTimeUnit.Day
            // A month period is requested in weekly units, the same as a week period.
            HealthTimePeriod.WEEK, HealthTimePeriod.MONTH -> BreakdownTotalStatisticsTimeUnit.Week
            else -> error("This time period is not supported for current breakdown statistics")
        }
    }

    private fun toAverageTimeUnit(request: HealthTimePeriod): BreakdownAverageStatisticsTimeUnit {
        return when(request) {
            HealthTimePeriod.YEAR -> BreakdownAverageStatisticsTimeUnit.Year

            else -> error("This time period is not supported for current breakdown statistics")
        }
    }
}
