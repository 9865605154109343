/*
 * Generic counterpart of the per-type live-value subscriptions. For any health value T, each
 * onNext batch is converted by toSdkLiveValues into SDK values of type E. The result is passed to
 * the callback as a LiveValueEvent carrying the construction-time uuid.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.common.Result
import com.galvemex.health.model.log.HealthValue
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.UUID

internal class StartObservingSubscription<T : HealthValue<T>, E : com.galvemex.mobilesdk.services.health.HealthValue>(
    private val callback: (LiveValueEvent<E>) -> Unit,
    private val uuid: UUID
) : Subscription<T> {
    /**
     * The explicit <T, E> ties the converted element type to the callback's E. Unlike the per-type
     * classes, the constructor takes the callback first and the uuid second.
     */
    override fun onNext(result: Map<DeviceInfo, Result<LiveValue<T>>>) =
        callback.invoke(LiveValueEvent(uuid, result.toSdkLiveValues<T, E>()))

}
