/*
 * Forwards live distance updates to SDK code. Each per-device Result batch from onNext is
 * converted by toSdkLiveValues and delivered to the callback inside a LiveValueEvent tagged with
 * the construction-time uuid.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.Distance
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class DistanceLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<Distance> {

    /**
     * Conversion and callback both run inside onNext, so an exception from either propagates back
     * to whoever delivered the batch.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<Distance>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
