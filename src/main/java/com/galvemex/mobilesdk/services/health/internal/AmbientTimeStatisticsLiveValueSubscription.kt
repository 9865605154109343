/*
 * Forwards live ambient-time-statistics updates to SDK code. onNext turns the per-device Result
 * map into SDK live values via toSdkLiveValues. It then hands the callback a LiveValueEvent tagged
 * with the uuid fixed at construction.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class AmbientTimeStatisticsLiveValueSubscription(
    private val uuid: UUID,
    private val callback: (LiveValueEvent<*>) -> Unit
) : Subscription<AmbientTimeStatistics> {

    /**
     * Every event from this instance carries the same uuid. That uuid is what tells apart events
     * from several subscriptions sharing one callback type.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<AmbientTimeStatistics>>>) {
        val sdkLiveValues = LiveValueEvent(uuid, result.toSdkLiveValues())
        callback.invoke(sdkLiveValues)
    }
}
