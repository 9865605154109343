/*
 * Turns each tick of shared live streaming data into per-device persisted streaming-time totals
 * for one subscriber. The shared manager works on AmbientAndStreamingTime, while this task
 * receives and emits StreamingTime values. Each taskRun queries stored streaming time from the
 * request's start to the end of today and logs both inputs. It then maps every live device entry
 * to that device's persisted total, emits the result, and unsubscribes afterwards for single-shot
 * requests.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.StreamingTimeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * Tag passed to logD and to the inherited live and persisted result loggers.
 */
private const val TAG = "StreamingTimeLiveValueTT"

/**
 * Streaming time live value timer task
 */
internal class StreamingTimeLiveValueTimerTask(
    sharedResult: StreamingTimeSharedResultManager,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<StreamingTime>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<AmbientAndStreamingTime, StreamingTime>(sharedResult, deviceManager, coordinator, subscription, unsubscribeClosure, request) {

    /**
     * Typed to StreamingTime, so the persisted totals match the subscription's type rather than
     * the shared manager's AmbientAndStreamingTime.
     */
    private val streamingTimeService = MetricService<StreamingTime>(deviceManager, coordinator, featuresHandler)

    /*
     * Receives the sharedLiveResult, merges it with the persisted results
     * and sinks the result after.
     */
    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<StreamingTime>>>) {
        // The request always ends at the end of today
        val datedRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, DateTimeUtils.getEndOfDay(Date())).build()

        // get all persisted streaming times
        val persistedResult = runBlocking { streamingTimeService.total(datedRequest, request.isCombined) }
        // Runs after the blocking query, so the persisted totals are logged beside the live values
        // they will be paired with.
        logD(TAG, "Received live values for ${request.type}")
        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)

        // merge the sharedLiveResult live values with the persisted data and sink the result to the subscription
        val mappedResult = liveResult
            .mapValues { (key, value) -> value.map { LiveValue(persistedResult[key] ?: StreamingTime.INITIAL) } }

        // Each device keeps its live Result wrapper, with its value replaced by a LiveValue of the
        // persisted total. A device missing from persistedResult, such as one that only appears
        // live, gets StreamingTime.INITIAL instead.
        subscription.onNext(mappedResult)

        // Checked after onNext, so single-shot subscribers still receive this emission before
        // runBlocking waits for the unsubscribe closure to finish.
        if (request.isSingleShot) {
            runBlocking { unsubscribeClosure() }
        }
    }
}
