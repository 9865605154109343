/*
 * Turns each tick of shared live step data into per-device persisted step totals and pushes them
 * to one subscriber. Each taskRun queries stored steps from the request's start to the end of
 * today, logs both inputs, then pairs every device in the live map with that device's persisted
 * total before emitting. A single-shot request unsubscribes right after its first emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

private const val TAG = "StepCountLiveValueTT"

/**
 * Step count live value timer task
 */
internal class StepCountLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<StepCount>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<StepCount>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<StepCount, StepCount>(sharedResult, deviceManager, coordinator, subscription, unsubscribeClosure, request) {

    /**
     * Typed to StepCount, so total returns a map keyed by DeviceInfo that can be looked up with
     * the live map's keys.
     */
    private val stepCountService = MetricService<StepCount>(deviceManager, coordinator, featuresHandler)

    /*
     * Receives the sharedLiveResult, merges it with the persisted steps
     * and sinks the result after.
     */
    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<StepCount>>>) {
        // The request always ends at the end of today
        val datedRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, DateTimeUtils.getEndOfDay(Date())).build()
        // get all persisted steps
        val persistedResult = runBlocking { stepCountService.total(datedRequest, request.isCombined) }
        logD(TAG, "Received live values for ${request.type}")
        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)

        // merge the sharedLiveResult live steps with the persisted steps and sink the result to the subscription
        val mappedResult = liveResult
            .mapValues { (key, value) -> value.map { LiveValue(persistedResult[key] ?: StepCount.INITIAL) } }
        // Keys and Result wrappers come from the live map, but each value is a LiveValue built
        // from the persisted total. For example, live entries for devices A and B with stored data
        // only for A give A its total and B StepCount.INITIAL.
        subscription.onNext(mappedResult)

        // Unsubscribing after onNext means a single-shot subscriber gets just this one emission.
        // runBlocking makes the suspend closure finish before taskRun returns.
        if (request.isSingleShot) {
            runBlocking { unsubscribeClosure() }
        }
    }
}
