/*
 * Declares how callers get live health metric values, either once or as an ongoing observation. A
 * single read reports only an error through its return value; values arrive through the given
 * subscription. Observing returns a UUID that identifies the observer and is later passed to stop
 * it. Two observables publish, per device, sets of live features.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.observable.Observable
import java.util.Date
import java.util.UUID

/**
 * Provides live values of health metrics.
 */
public interface HealthLiveValueProviding {

    /**
     * Get most recent live value only once.
     */
    public fun <T : HealthValue<T>> getLiveValue(
        from: Date = DateTimeUtils.getStartOfDay(Date()),
        isCombined: Boolean = true,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?

    /**
     * Subscribe to live value changes.
     */
    public fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>,
    ): Result<UUID>

    /**
     * Takes the UUID that a successful startLiveValueObserving call returned.
     */
    public fun stopLiveValueObserving(observerId: UUID)

    /**
     *  Indicates devices which support some kind of live metrics.
     */
    public val devicesSupportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>

    /**
     * Has the same shape as devicesSupportedLiveMetrics: a per-device set of live features.
     */
    public val devicesLatestAvailableLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
}
