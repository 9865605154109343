/*
 * Forwards each batch of live ambient-time statistics to event as a newly built map, converting
 * device keys and per-device results on every onNext.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.AmbientTimeStatistics

internal class AmbientTimeStatisticsSubscription(private val event: (Map<*, *>) -> Unit) :
    Subscription<AmbientTimeStatistics> {
    /**
     * If two devices convert to equal keys, mapKeys keeps only the later entry's result; the
     * input's iteration order is otherwise kept.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<AmbientTimeStatistics>>>) = event(
        result
            .mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }
            .mapValues { (_, result) -> result.toAsyncResult(AsyncResultTransform) }
    )
}
