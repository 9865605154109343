/*
 * Live task for wearing time. On a tick with at least one successful live result, it asks
 * UsageTimeService for the total from the request's start up to an end-of-day bound. It then logs
 * the live and persisted values and publishes, per device, a LiveValue carrying the persisted
 * total. A single-shot request then runs the unsubscribe closure.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.UsageTimeService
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
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "UsageTimeLiveValueTT"

internal class UsageTimeLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<WearingTime>,
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler,
    request: HealthLiveDataRequest,
    subscription: Subscription<WearingTime>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<WearingTime, WearingTime>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request
) {
    /**
     * Built once per task from the same device manager and coordinator that are passed to the base
     * class.
     */
    private val usageTimeService = UsageTimeService(
        deviceManager, coordinator, featuresHandler
    )

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<WearingTime>>>) {
        // The upper bound comes from DateTimeUtils.getEndOfDay applied to the current time, not
        // the current time itself.
        val now = DateTimeUtils.getEndOfDay(Date())
        val totalPersistedValueRequest = HealthDataRequest
            .Builder(request.type).setTimeRange(request.from, now).build()
        // runBlocking holds the timer thread until the suspend call returns, so later ticks of the
        // same Timer wait for it.
        val persistedResult = runBlocking {
            usageTimeService.total(
                totalPersistedValueRequest, request.isCombined
            )
        }

        logD(TAG, "Received live values for ${request.type}")
        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)

        // Successful entries keep their device key, but their payload is replaced by that device's
        // persisted total. A device missing from persistedResult gets WearingTime.INITIAL.
        subscription.onNext(liveResult.mapValues { (device, result) ->
            result.map { LiveValue(persistedResult[device] ?: WearingTime.INITIAL) }
        })
        // Unsubscribing only after onNext lets a single-shot subscriber receive this value before
        // the subscription is torn down.
        if (request.isSingleShot) runBlocking { unsubscribeClosure() }
    }
}
