package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue

/**
 * The callback runs on every update with an untyped map, including an empty one. Receivers must
 * cast keys and values.
 */
internal class GetLiveValueSubscription(private val callback: (Map<*, *>) -> Unit) :
    Subscription<Any> {
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<Any>>>) {
        val heartRateLiveValueResult = result
            .mapKeys { it.key.toSdkDeviceInfo() }
            .mapValues { it.value.toAsyncResult { lv -> lv.value.toSdkHealthValue() } }
        callback.invoke(heartRateLiveValueResult)
    }
}
