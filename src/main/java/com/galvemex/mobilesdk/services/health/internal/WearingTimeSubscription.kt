/*
 * Feeds wearing-time updates to event while holding no state: each onNext converts device keys
 * with toSdkDeviceInfo and results with toAsyncResult(AsyncResultTransform).
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.WearingTime

internal class WearingTimeSubscription(private val event: (Map<*, *>) -> Unit) : Subscription<WearingTime> {
    /**
     * The input map is left as it is; mapKeys and mapValues each build a new map in the input's
     * iteration order, and event is called exactly once per onNext.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<WearingTime>>>) =
        event(
            result
                .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
                .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
        )
}
