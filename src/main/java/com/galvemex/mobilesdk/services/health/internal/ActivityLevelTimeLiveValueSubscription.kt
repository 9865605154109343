/*
 * Forwards live activity-level-time updates to SDK code. Each batch passed to onNext holds one
 * Result per device. The batch is converted by toSdkLiveValues and wrapped, with this
 * subscription's uuid, in a LiveValueEvent for the callback.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class ActivityLevelTimeLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<ActivityLevelTime> {

    /**
     * The callback runs once per onNext, synchronously on the delivering thread. Nothing filters
     * the map, so an empty batch still produces an event.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<ActivityLevelTime>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
