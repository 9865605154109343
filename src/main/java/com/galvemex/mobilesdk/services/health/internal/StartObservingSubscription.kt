package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.common.Result
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

/**
 * Every update is wrapped in one event tagged with the uuid given at construction. An empty update
 * still produces an event.
 */
internal class StartObservingSubscription(
    private val callback: (LiveValueEvent<*>) -> Unit,
    private val uuid: UUID
) : Subscription<Any> {
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<Any>>>) =
        callback.invoke(LiveValueEvent(uuid, result.toSdkLiveValues()))

}
