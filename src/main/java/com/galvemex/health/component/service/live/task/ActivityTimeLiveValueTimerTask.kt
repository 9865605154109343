/*
 * Delivers live activity-level time per device on each timer run, replacing each live value with
 * the persisted total from the request's start to the end of the current day. taskRun receives the
 * per-device live results and queries a MetricService this class builds itself, blocking the timer
 * thread while it waits. It then pushes the mapped result to the subscription. For single-shot
 * requests it unsubscribes through the closure right after the first delivery.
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
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

private const val TAG = "ActivityTimeLiveValueTT"

internal class ActivityTimeLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<ActivityLevelTime>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<ActivityLevelTime>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<ActivityLevelTime, ActivityLevelTime>(
    sharedResult = sharedResult,
    deviceManager = deviceManager,
    coordinator = coordinator,
    subscription = subscription,
    unsubscribeClosure = unsubscribeClosure,
    request = request
) {

    /**
     * This task's own service instance, used only to read persisted totals.
     */
    private val activityTimeService = MetricService<ActivityLevelTime>(deviceManager, coordinator, featuresHandler)

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<ActivityLevelTime>>>) {
        // The end of the range is computed from the current date on each run, so a task that runs
        // past midnight reads up to the end of the new day.
        val dataRequest = HealthDataRequest.Builder(healthMetricType = request.type)
            .setTimeRange(request.from, DateTimeUtils.getEndOfDay(Date())).build()

        val persistedResult = runBlocking {
            // total from the request start until the end of today
            activityTimeService.total(dataRequest, request.isCombined)
        }

        logD(TAG, "Received live values for ${request.type}")
        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)

        // The live value itself is discarded. Each device's entry is mapped to that device's
        // persisted total, or to ActivityLevelTime.INITIAL when the total has no entry for the
        // device.
        val resultMap = liveResult.mapValues { (device, resultLiveValue) ->
            resultLiveValue.map {
                LiveValue(persistedResult[device] ?: ActivityLevelTime.INITIAL)
            }
        }
        subscription.onNext(resultMap)

        // Single-shot requests unsubscribe after this first delivery, blocking the timer thread
        // until the closure finishes.
        if (request.isSingleShot)
            runBlocking {
                unsubscribeClosure()
            }
    }
}
