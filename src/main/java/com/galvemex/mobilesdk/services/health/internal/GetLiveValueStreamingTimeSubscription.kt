/*
 * Relays live streaming-time values with no event wrapper or uuid. Device keys go through
 * toSdkDeviceInfo. Each per-device Result goes through toAsyncResult, with its inner value
 * converted by toSdkHealthValue. The resulting map goes to an untyped callback.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.StreamingTime

internal class GetLiveValueStreamingTimeSubscription(private val callback: (Map<*, *>) -> Unit) :
    Subscription<StreamingTime> {

    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<StreamingTime>>>) {
        // mapKeys keeps only the last entry when two devices convert to equal SDK keys. The Map<*,
        // *> callback type leaves receivers to cast keys and values themselves.
        val heartRateLiveValueResult = result
            .mapKeys { it.key.toSdkDeviceInfo() }
            .mapValues { it.value.toAsyncResult { lv -> lv.value.toSdkHealthValue() } }
        callback.invoke(heartRateLiveValueResult)
    }
}
