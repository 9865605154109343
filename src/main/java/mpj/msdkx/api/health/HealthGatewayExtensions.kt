package mpj.msdkx.api.health

import devices.HearingDevice
import event.Event2
import event.SMErrorEvent
import event.SdkErrorEvent
import event.ValueEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import mpj.domain.msdk.services.health.HealthLiveValuesMetric
import mpj.domain.msdk.services.health.HealthRecordsMetric
import mpj.msdkx.api.event.asCallbackFlowOf as asCallbackFlowOf2
import mpj.msdkx.api.event.errorDescription
import mpj.msdkx.api.event.handleSMExceptionEvent
import app.usage.DeviceInfo as DeviceInfo2
import app.usage.HealthDataStore
import app.usage.UsageTimes
import app.usage.UuidResult

// ####################
// # LiveValues Flows #
// ####################

/**
 * Starts observing the [HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS] Metric from the provided
 * start time and returns a Flow of all occurred [Event2]'s.
 * The observation keeps running and emitting Events until the created Flow is cancelled (or closed).
 */
fun HealthDataStore.startObservingAmbientTimeLiveValueAsFlow(startTime: Long): Flow<Event2> {

    return callbackFlow {

        // trySend is passed as the callback so events go into the channel without suspending. When
        // the buffer is full or the channel is closed, an event is dropped rather than blocking
        // the caller.
        val result = fetchSummary(startTime, ::trySend)
        val liveValuesMetricDataOwnerUUID = when (result) {
            is UuidResult.Success -> result.uuid
            is UuidResult.Failure -> {
                // A failure is emitted as an event, not thrown, so collectors must check for
                // SMErrorEvent in the stream.
                trySend(SMErrorEvent(result.error))
                null
            }
        }

        // callbackFlow requires awaitClose, or the builder throws IllegalStateException once its
        // block returns. It also keeps the flow open after a failure, so the collector must cancel
        // it to end observation. The block runs on cancellation or close.
        awaitClose {
            // The UUID is null only after a failure, and then nothing is called on close.
            liveValuesMetricDataOwnerUUID?.let(::connectDevice)
        }

    }.handleSMExceptionEvent()

}

/**
 * Starts observing the [HealthLiveValuesMetric.STREAMING_TIME] Metric from the provided
 * start time and returns a Flow of all occurred [Event2]'s.
 * The observation keeps running and emitting Events until the created Flow is cancelled (or closed).
 */
fun HealthDataStore.startObservingStreamingTimeLiveValueAsFlow(startTime: Long): Flow<Event2> {

    return callbackFlow {

        // The UUID is kept for the close step, as in the ambient time flow above.
        val result = fetchRecords(startTime, ::trySend)
        val liveValuesMetricDataOwnerUUID = when (result) {
            is UuidResult.Success -> result.uuid
            is UuidResult.Failure -> {
                trySend(SMErrorEvent(result.error))
                null
            }
        }

        awaitClose {
            liveValuesMetricDataOwnerUUID?.let(::connectDevice)
        }

    }.handleSMExceptionEvent()

}

/**
 * Starts observing the [HealthLiveValuesMetric.USAGE_TIME] Metric from the provided
 * start time and returns a Flow of all occurred [Event2]'s.
 * The observation keeps running and emitting Events until the created Flow is cancelled (or closed).
 */
fun HealthDataStore.startObservingUsageTimeLiveValueAsFlow(startTime: Long): Flow<Event2> {

    return callbackFlow {

        // The UUID is kept for the close step, as in the ambient time flow above.
        val result = fetchLiveValues(startTime, ::trySend)
        val liveValuesMetricDataOwnerUUID = when (result) {
            is UuidResult.Success -> result.uuid
            is UuidResult.Failure -> {
                trySend(SMErrorEvent(result.error))
                null
            }
        }

        awaitClose {
            liveValuesMetricDataOwnerUUID?.let(::connectDevice)
        }

    }.handleSMExceptionEvent()

}

/* ##########################################
   #                                        #
   # Methods to obtain Statistics / Metrics #
   #                                        #
   ########################################## */

/**
 * Returns the [UsageTimes.UsageTime] from each [DeviceInfo2] from [startDate] to [endDate]
 * as a [Map] of each [DeviceInfo2] with its corresponding [UsageTimes.UsageTime].
 * Throws an [IllegalStateException] on an error event or when no such [Map] is delivered.
 */
suspend fun HealthDataStore.getAverageUsageTimeStatisticsOrThrow(
    startDate: Long,
    endDate: Long
): Map<DeviceInfo2, UsageTimes.UsageTime> {
    // first() takes only the first event and then cancels the flow, so later events are never
    // seen. If the flow completes without any event, first() throws NoSuchElementException rather
    // than IllegalStateException.
    val event = asCallbackFlowOf2(::requestWindow, startDate, endDate).first()

    // The error check runs before the cast so that the caller gets the SDK's error description
    // instead of the generic type message.
    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    }

    // Type arguments are erased at runtime, so this cast only checks that the value is a Map. Keys
    // or values of another type pass here and fail later with a ClassCastException where an entry
    // is used. A null value or an event that is not a ValueEvent falls through to the error below.
    @Suppress("UNCHECKED_CAST")
    return (event as? ValueEvent<*>)?.value as? Map<DeviceInfo2, UsageTimes.UsageTime>
        ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

}

/**
 * Returns the [UsageTimes.UsageTime] from each [DeviceInfo2] from [startDate] to [endDate]
 * as a [Map] containing each [DeviceInfo2] with its corresponding [UsageTimes.UsageTime].
 * Throws an [IllegalStateException] on an error event or when no such [Map] is delivered.
 */
suspend fun HealthDataStore.getTotalUsageTimeStatisticsOrThrow(
    startDate: Long,
    endDate: Long
): Map<DeviceInfo2, UsageTimes.UsageTime> {
    // Only the first event is used, with the same error handling and erased cast as the average
    // usage time function.
    val event = asCallbackFlowOf2(::requestSamples, startDate, endDate).first()

    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    }

    @Suppress("UNCHECKED_CAST")
    return (event as? ValueEvent<*>)?.value as? Map<DeviceInfo2, UsageTimes.UsageTime>
        ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

}

/**
 * Returns the [UsageTimes.StreamingTime] from each [DeviceInfo2] from [startDate] to [endDate]
 * as a [Map] containing each [DeviceInfo2] with its corresponding [UsageTimes.StreamingTime].
 * Throws an [IllegalStateException] on an error event or when no such [Map] is delivered.
 */
suspend fun HealthDataStore.getTotalStreamingTimeOrThrow(
    startDate: Long,
    endDate: Long
): Map<DeviceInfo2, UsageTimes.StreamingTime> {
    // Only the first event is used, with the same error handling and erased cast as the average
    // usage time function.
    val event = asCallbackFlowOf2(::requestTimeline, startDate, endDate).first()

    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    }

    @Suppress("UNCHECKED_CAST")
    return (event as? ValueEvent<*>)?.value as? Map<DeviceInfo2, UsageTimes.StreamingTime> ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

}

/**
 * Returns the [UsageTimes.StreamingTime] from each [DeviceInfo2] from [startDate] to [endDate]
 * as a [Map] containing each [DeviceInfo2] with its corresponding [UsageTimes.StreamingTime].
 * Throws an [IllegalStateException] on an error event or when no such [Map] is delivered.
 */
suspend fun HealthDataStore.getAverageStreamingTimeOrThrow(
    startDate: Long,
    endDate: Long
): Map<DeviceInfo2, UsageTimes.StreamingTime> {
    val event = asCallbackFlowOf2(::requestSync, startDate, endDate).first()

    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    }

    @Suppress("UNCHECKED_CAST")
    return (event as? ValueEvent<*>)?.value as? Map<DeviceInfo2, UsageTimes.StreamingTime>
        ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

}

/**
 * Returns the [UsageTimes.AmbientTime2] from each [DeviceInfo2] from [startDate] to [endDate]
 * as a [Map] containing each [DeviceInfo2] with its corresponding [UsageTimes.AmbientTime2].
 * Throws an [IllegalStateException] on an error event or when no such [Map] is delivered.
 */
suspend fun HealthDataStore.getTotalAmbientTimeStatisticsOrThrow(
    startDate: Long,
    endDate: Long
): Map<DeviceInfo2, UsageTimes.AmbientTime2> {
    val event = asCallbackFlowOf2(::requestIntervals, startDate, endDate).first()

    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    }

    @Suppress("UNCHECKED_CAST")
    return (event as? ValueEvent<*>)?.value as? Map<DeviceInfo2, UsageTimes.AmbientTime2>
        ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

}

/**
 * Returns the [UsageTimes.AmbientTime2] from each [DeviceInfo2] from [startDate] to [endDate]
 * as a [Map] containing each [DeviceInfo2] with its corresponding [UsageTimes.AmbientTime2].
 * Throws an [IllegalStateException] on an error event or when no such [Map] is delivered.
 */
suspend fun HealthDataStore.getAverageAmbientTimeStatisticsOrThrow(
    startDate: Long,
    endDate: Long
): Map<DeviceInfo2, UsageTimes.AmbientTime2> {
    val event = asCallbackFlowOf2(::requestSummaries, startDate, endDate).first()

    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    }

    @Suppress("UNCHECKED_CAST")
    return (event as? ValueEvent<*>)?.value as? Map<DeviceInfo2, UsageTimes.AmbientTime2>
        ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

}

/* ################################################
   #                                              #
   # Kotlin extension functions for HealthMetrics #
   #                                              #
   ################################################ */

// ######################
// # LiveValuesMetric's #
// ######################

fun Map<HearingDevice, Set<HealthLiveValuesMetric>>.hasAmbientTimeStatisticsMetric() = values
    .flatten().contains(HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS)

/**
 * True if any device in the map lists the metric. An empty map gives false.
 */
fun Map<HearingDevice, Set<HealthLiveValuesMetric>>.hasStreamingTimeLiveMetric() = values
    .flatten().contains(HealthLiveValuesMetric.STREAMING_TIME)

fun Map<HearingDevice, Set<HealthLiveValuesMetric>>.hasUsageTimeLiveMetric() = values
    .flatten().contains(HealthLiveValuesMetric.USAGE_TIME)

// ######################
// #   RecordsMetric's  #
// ######################

fun Map<HearingDevice, Set<HealthRecordsMetric>>.hasAmbientTimeMetric() = values
    .flatten().contains(HealthRecordsMetric.AMBIENT_TIME)

/**
 * True if any device in the map lists the metric. An empty map gives false.
 */
fun Map<HearingDevice, Set<HealthRecordsMetric>>.hasStreamingTimeRecordsMetric() = values
    .flatten().contains(HealthRecordsMetric.STREAMING_TIME)

fun Map<HearingDevice, Set<HealthRecordsMetric>>.hasUsageTimeRecordsMetric() = values
    .flatten().contains(HealthRecordsMetric.USAGE_TIME)
