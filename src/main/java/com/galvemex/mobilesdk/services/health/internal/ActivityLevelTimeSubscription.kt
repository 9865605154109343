/*
 * Relays live activity-level-time updates to the event callback. Each device key is converted with
 * toSdkDeviceInfo and each per-device result with toAsyncResult(AsyncResultTransform) before the
 * single call.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.ActivityLevelTime

internal class ActivityLevelTimeSubscription(private val event: (Map<*, *>) -> Unit) : Subscription<ActivityLevelTime> {
    /**
     * An empty input map still fires event, with an empty map.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<ActivityLevelTime>>>) = event(
        result
            .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
            .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
    )
}
