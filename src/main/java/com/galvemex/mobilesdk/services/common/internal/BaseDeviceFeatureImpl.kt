/*
 * Keeps featureStates in step with devicesFeaturesState. The constructor computes the first map
 * from the current value and registers an observer that rebuilds the whole map on every change.
 * Each device key maps to SUPPORTED when its feature list contains feature and to NOT_SUPPORTED
 * otherwise; subclasses can override getDeviceFeatureState. dispose marks the object disposed and
 * drops the registration, so later changes no longer reach featureStates.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature

/**
 * Base of a device feature: publishes per device whether it reports [feature] among the features
 * read into [devicesFeaturesState], and shares the service's handler and logger.
 */
abstract class BaseDeviceFeatureImpl(
    val feature: MOFeature,
    service: DisposableServiceImpl,
    private val devicesFeaturesState: Observable<Map<PairedDevice, List<MOFeature>>>,
) : DeviceFeature, Disposable {

    val handler = service.handler
    val logger = service.logger

    /**
     * Declared before the registration below, so this Observable already exists when the observer
     * writes into it.
     */
    final override val featureStates: Observable<Map<PairedDevice, DeviceFeatureState>> =
        Observable(toFeatureStates(devicesFeaturesState.value), handler, logger)

    private var devicesFeaturesToken: ObserverToken? =
        devicesFeaturesState.register({ featureStates.value = toFeatureStates(it) })

    override var disposed: Boolean = false

    /** Whether [device] supports [feature], given the features read per device. */
    open fun getDeviceFeatureState(
        device: PairedDevice,
        deviceFeatures: Map<PairedDevice, List<MOFeature>>
    ): DeviceFeatureState =
        if (deviceFeatures[device]?.contains(feature) == true) DeviceFeatureState.SUPPORTED
        else DeviceFeatureState.NOT_SUPPORTED

    /**
     * Example: {left: [feature], right: []} gives {left: SUPPORTED, right: NOT_SUPPORTED}; a
     * device missing from the map gets no entry.
     */
    private fun toFeatureStates(deviceFeatures: Map<PairedDevice, List<MOFeature>>) =
        deviceFeatures.keys.associateWith { getDeviceFeatureState(it, deviceFeatures) }

    override fun dispose() {
        disposed = true
        devicesFeaturesToken?.unregister()
        devicesFeaturesToken = null
    }
}
