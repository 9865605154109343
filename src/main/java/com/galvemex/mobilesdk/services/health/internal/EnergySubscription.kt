/*
 * Passes live energy values to event once per onNext, after mapping device keys with
 * toSdkDeviceInfo and results with toAsyncResult(AsyncResultTransform).
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.Energy

internal class EnergySubscription(private val event: (Map<*, *>) -> Unit) : Subscription<Energy> {
    /**
     * The callback is typed Map<*, *>, so the receiver must cast keys and values itself; onNext
     * returns whatever event returns.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<Energy>>>) = event(
        result
            .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
            .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
    )
}
