/*
 * Delivers live step counts to the event callback, rebuilding the incoming map with SDK device
 * keys and async results on every onNext.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.StepCount

internal class StepCountSubscription(private val event: (Map<*, *>) -> Unit) : Subscription<StepCount> {
    /**
     * For an input of two devices, event gets a two-entry map, unless both keys convert to equal
     * values; then only the later entry remains.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<StepCount>>>) =
        event(
            result
                .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
                .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
        )
}
