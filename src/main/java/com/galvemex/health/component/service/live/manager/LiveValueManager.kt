package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.log.HealthValue
import java.util.Date
import java.util.UUID

/**
 * Live values of the devices for subscribers.
 */
internal interface LiveValueManager {
    /**
     * Delivers one live value of [type] since [from] to the subscription; null when the request
     * was accepted, the error otherwise.
     */
    suspend fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        combineDevices: Boolean,
        type: MetricType,
        subscription: Subscription<T>,
    ): HealthError?

    suspend fun <T : HealthValue<T>> startLiveValueObserving(
        metricRequest: HealthLiveDataRequest,
        subscription: Subscription<T>,
    ): Result<UUID>

    suspend fun stopLiveValueObserving(subscriber: UUID)

    suspend fun cancelAllCurrentSubscriptions(error: HealthError)

    suspend fun dispose()
}
