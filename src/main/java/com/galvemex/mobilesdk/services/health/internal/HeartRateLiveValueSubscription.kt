/*
 * Forwards live heart-rate updates to SDK code. Each per-device Result batch from onNext is
 * converted by toSdkLiveValues and delivered to the callback in a LiveValueEvent tagged with the
 * construction-time uuid.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class HeartRateLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<HeartRate> {

    /**
     * The callback is invoked once per batch, synchronously. An empty result map still yields an
     * event with this uuid.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<HeartRate>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
