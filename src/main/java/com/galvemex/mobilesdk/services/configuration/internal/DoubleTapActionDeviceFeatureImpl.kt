/*
 * Exposes only the double tap action of the shared coordinator. Feature states, action states and
 * updates are all forwarded, and disposing this object disposes the coordinator through
 * delegation.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.DoubleTapActionDeviceFeature

/**
 * The double tap action part of the [DoubleTapCoordinator], which reads and writes the double tap
 * controls of both devices together.
 */
internal class DoubleTapActionDeviceFeatureImpl(
    private val coordinator: DoubleTapCoordinator,
) : DoubleTapActionDeviceFeature, Disposable by coordinator {

    /**
     * These are getters, not copies: each read returns the coordinator's Observable, so observers
     * registered here follow the coordinator's changes.
     */
    override val featureStates: Observable<Map<PairedDevice, DeviceFeatureState>>
        get() = coordinator.featureStates

    override val states: Observable<Map<PairedDevice, DoubleTapAction>>
        get() = coordinator.doubleTapActionStates

    /**
     * The callback is handed to the coordinator unchanged.
     */
    override fun update(device: PairedDevice, action: DoubleTapAction, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) =
        coordinator.updateDoubleTapAction(device, action, callback)
}
