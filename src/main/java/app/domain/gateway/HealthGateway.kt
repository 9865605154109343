/*
 * Turns callback-based HealthGateway calls into flows of SdkEvent, and adds suspending variants
 * that wait for the last event and either return its statistics map or throw
 * IllegalStateException. The usage-time helpers check whether USAGE_TIME appears in any device's
 * requested metric set. The live-value helper starts an observation inside a channelFlow, forwards
 * each event, reports a start failure as a FaultEvent and stops the observation once the collector
 * goes away.
 */
package app.domain.gateway

import device.Device2
import events.ErrorEvent
import events.FaultEvent
import events.SdkEvent
import events.ValueEvent
import events.toThrowable
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.last
import mpj.domain.msdk.services.health.HealthLiveValuesMetric
import mpj.domain.msdk.services.health.HealthRecordsMetric
import statistics.DataType
import statistics.Statistics

fun HealthGateway.getAverageUsageTimeStatisticsAsFlow(
    startDate: Long,
    endDate: Long,
): Flow<SdkEvent> {
    return asCallbackFlow(
        ::getAverageUsageTimeStatistics,
        startDate,
        endDate
    )
}

@Throws(IllegalStateException::class, CancellationException::class)
suspend fun HealthGateway.getAverageUsageTimeStatisticsOrThrow(
    startDate: Long,
    endDate: Long
): Map<DataType, Statistics.Value> {
    // last() suspends until the flow completes, so only the final event counts: an ErrorEvent
    // becomes an IllegalStateException with the throwable's text, and anything other than a
    // ValueEvent holding a Map also throws; the cast checks only that the value is a Map, since
    // type arguments are erased at runtime.
    return getAverageUsageTimeStatisticsAsFlow(
        startDate = startDate,
        endDate = endDate
    ).last().let { event ->
        if (event is ErrorEvent)
            error(event.toThrowable().toString())
        (event as? ValueEvent)?.value as? Map<DataType, Statistics.Value>
            ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")
    }
}

fun HealthGateway.getTotalUsageTimeStatisticsAsFlow(
    startDate: Long,
    endDate: Long,
): Flow<SdkEvent> {
    return asCallbackFlow(
        ::getTotalUsageTimeStatistics,
        startDate,
        endDate
    )
}

@Throws(IllegalStateException::class, CancellationException::class)
suspend fun HealthGateway.getTotalUsageTimeStatisticsOrThrow(
    startDate: Long,
    endDate: Long
): Map<DataType, Statistics.Value> {
    // Same contract as the average variant: the final event decides, and errors or non-map values
    // throw IllegalStateException.
    return getTotalUsageTimeStatisticsAsFlow(
        startDate = startDate,
        endDate = endDate
    ).last().let { event ->
        if (event is ErrorEvent)
            error(event.toThrowable().toString())
        (event as? ValueEvent)?.value as? Map<DataType, Statistics.Value>
            ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")
    }
}

/**
 * Returns true if the user requested the [HealthLiveValuesMetric.USAGE_TIME] metric,
 * false otherwise.
 */
fun Map<Device2, Set<HealthLiveValuesMetric>>.hasUsageTimeLiveValue(): Boolean =
    values.flatten().contains(HealthLiveValuesMetric.USAGE_TIME)

/**
 * Returns true if the user requested the [HealthRecordsMetric.USAGE_TIME] metric,
 * false otherwise.
 */
fun Map<Device2, Set<HealthRecordsMetric>>.hasUsageTimeRecord(): Boolean =
    values.flatten().contains(HealthRecordsMetric.USAGE_TIME)

/**
 * Starts observing the usage time live value and returns a flow of [SdkEvent]s.
 * The observation is stopped when the flow is closed.
 */
fun HealthGateway.startObservingUsageTimeLiveValueAsFlow(
    period: Long,
    holdLastSampleSeconds: Int
): Flow<SdkEvent> {
    return channelFlow<SdkEvent> {
        // The callback uses trySend, which does not suspend, so events from startObserving go
        // straight into the channel.
        when (val res = startObserving(period, holdLastSampleSeconds) { trySend(it) }) {
            is ObservationResult.Success -> res.value
            is ObservationResult.Failure -> {
                // On failure the fault is emitted and null is passed on, so there is nothing to
                // stop when the flow closes.
                trySend(FaultEvent(res.message))
                null
            }
        }.also { msg ->
            awaitClose {
                msg?.let { stopObserving(it) }
            }
        }
    }.handleSMExceptionEvent()
}
