/*
 * Converts each heart-rate update map into SDK form and hands it to event. Nothing is stored
 * between calls, so each onNext is independent.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HeartRate

internal class HeartRateSubscription(private val event: (Map<*, *>) -> Unit) : Subscription<HeartRate> {
    /**
     * Keys are converted before values, and mapValues runs on the re-keyed map, so a key collision
     * discards the earlier result before it is converted.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<HeartRate>>>) = event(
        result
            .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
            .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
    )
}
