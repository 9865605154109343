/*
 * Forwards live energy updates to SDK code. onNext converts the per-device Result map with
 * toSdkLiveValues and passes the callback a LiveValueEvent carrying this subscription's uuid.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.Energy
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class EnergyLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<Energy> {

    /**
     * The callback is typed LiveValueEvent<*>, so receivers learn the element type from the event,
     * not from the callback's signature.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<Energy>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
