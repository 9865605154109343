/*
 * Generic relay for any health value type T. Device keys are converted by toSdkDeviceInfo. Each
 * Result becomes, via toAsyncResult, an AsyncResult holding either the SDK value E or an SMError.
 * The map then goes to the callback, with no uuid attached.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class GetLiveValueSubscription<T : HealthValue<T>, E : com.galvemex.mobilesdk.services.health.HealthValue>(
    private val callback: (Map<com.galvemex.mobilesdk.services.health.DeviceInfo, AsyncResult<E, SMError>>) -> Unit
) : Subscription<T> {
    /**
     * E is erased at runtime, so the cast to E is unchecked here. A value of a different SDK type
     * fails only where the callback's code reads it as E. Devices converting to equal keys
     * collapse to the last entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<T>>>) {
        val heartRateLiveValueResult = result
            .mapKeys { it.key.toSdkDeviceInfo() }
            .mapValues { it.value.toAsyncResult { lv -> lv.value.toSdkHealthValue() as E } }
        callback.invoke(heartRateLiveValueResult)
    }
}
