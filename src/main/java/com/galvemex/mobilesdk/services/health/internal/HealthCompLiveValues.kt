package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.observable.Observable
import java.util.Date
import java.util.UUID

/**
 * Live values come in two styles. getLiveValue reports failure as a nullable HealthError, where
 * null means no error. startLiveValueObserving returns a Result carrying a UUID, and
 * stopLiveValueObserving needs that same UUID to end the observation. The two getLiveValue
 * overloads differ only in from; leaving it out lets the service choose the start date. Each call
 * covers a single metric, so watching several metrics needs several registrations.
 */
internal interface HealthCompLiveValues {

    /**
     * Device observable containing all available live values.
     */
    val devicesSupportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>

    /**
     * Device observable containing all live values available in the latest version.
     */
    val devicesSupportedLiveMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>

    /**
     * Register for the live sensor values.
     * The method must be called separately for each desired metric.
     *
     * @param from timestamp from which logs should be used
     * @param isCombined true if values from different devices should be summarized, false otherwise
     * @param type type of the health metric
     * @param subscription live value subscription request
     *
     * @return error, if any
     */
    fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?

    /**
     * Registers for the live sensor values.
     * The method must be called separately for each desired metric.
     *
     * @param isCombined true if values from different devices should be summarized, false otherwise
     * @param type type of the health metric
     * @param subscription live value subscription request
     *
     * @return error, if any
     */
    fun <T : HealthValue<T>> getLiveValue(
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?

    /**
     * Registers for the live sensor values.
     * The method must be called separately for each desired metric.
     *
     * @param request HealthLiveDataRequest that specifies the metric and device.
     * @param subscription live value subscription request
     *
     * @return identifier of the request
     */
    fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID>

    /**
     * Stops previously registered 'live' value observing.
     */
    fun stopLiveValueObserving(id: UUID)
}
