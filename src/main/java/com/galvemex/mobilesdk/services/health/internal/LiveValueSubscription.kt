/*
 * Delivers each batch of streaming-time live values to a callback as a LiveValueEvent tagged with
 * a fixed UUID.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class LiveValueSubscription(
    private val uuid: UUID,
    private val event: (LiveValueEvent<HealthValue>) -> Unit,
) : Subscription<StreamingTime> {

    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<StreamingTime>>>) {
        // Every device's result is converted to SDK form, through toSdkLiveValues, before the
        // callback runs.
        event(LiveValueEvent(uuid, result.toSdkLiveValues()))
    }
}
