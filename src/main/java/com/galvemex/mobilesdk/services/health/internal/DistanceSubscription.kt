/*
 * Adapts distance updates for the event callback: each onNext converts keys via toSdkDeviceInfo
 * and results via toAsyncResult, then delivers the new map once.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.Distance

internal class DistanceSubscription(private val event: (Map<*, *>) -> Unit) : Subscription<Distance> {
    /**
     * Every entry is converted separately, so the callback gets one entry per device unless two
     * device keys convert to equal values.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<Distance>>>) = event(
        result
            .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
            .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
    )
}
