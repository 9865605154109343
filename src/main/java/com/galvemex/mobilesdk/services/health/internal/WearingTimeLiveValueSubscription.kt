/*
 * Forwards live wearing-time updates to SDK code. Each per-device Result batch from onNext is
 * converted by toSdkLiveValues and delivered to the callback in a LiveValueEvent tagged with the
 * construction-time uuid.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.WearingTime
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class WearingTimeLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<WearingTime> {

    /**
     * One event per onNext call, even for an empty batch. The uuid is the same for every event
     * this instance emits.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<WearingTime>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
