/*
 * Forwards live step-count updates to SDK code. onNext converts the per-device Result map with
 * toSdkLiveValues and passes the callback a LiveValueEvent carrying this subscription's uuid.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class StepCountLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<StepCount> {
    /**
     * Runs synchronously per batch. Any exception thrown by the conversion or the callback
     * propagates back to the caller of onNext.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<StepCount>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
