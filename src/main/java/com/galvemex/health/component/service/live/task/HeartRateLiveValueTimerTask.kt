/*
 * Forwards heart rate live results to the subscription unchanged except for their wrapper type,
 * with no stored-data lookup. A single-shot request is unsubscribed once its first result has been
 * pushed.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.HeartRateSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HeartRate
import kotlinx.coroutines.runBlocking

private const val TAG = "HeartRateLiveValueTimer"

/**
 * A subscription task for HeartRate's live values.
 */
internal class HeartRateLiveValueTimerTask(
    sharedResult: HeartRateSharedResultManager,
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<HeartRate>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<HeartRate, HeartRate>(
    sharedResult, deviceManager, coordinator, subscription, unsubscribeClosure, request
) {
    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>>) {
        logLiveResults(liveResult, TAG)
        // Device keys stay the same, and only the wrapper around each value changes.
        subscription.onNext(liveResult.mapToExternal())
        // A single shot request is unsubscribed after the first value has been reported.
        if (request.isSingleShot) {
            // runBlocking lets this non-suspending method wait for the suspend unsubscribe before
            // it returns.
            runBlocking {
                unsubscribeClosure()
            }
        }
    }
}

/**
 * Unwraps each LiveValueInternal into a public LiveValue carrying the same HeartRate. Being a
 * top-level extension, it is usable by other code in this module as well.
 */
internal fun Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>>.mapToExternal() =
    mapValues { it.value.map { LiveValue(it.value) } }
