/*
 * Implements the accept-end-call-or-accept-stream feature purely by delegating to a
 * DoubleTapCoordinator. Enable and disable forward the caller's callback, possibly null,
 * unchanged, and both observables are the coordinator's own.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamDeviceFeature
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState

internal class AcceptEndCallOrAcceptStreamDeviceFeatureImpl(
    private val doubleTapCoordinator: DoubleTapCoordinator,
) : AcceptEndCallOrAcceptStreamDeviceFeature {
    override fun enable(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
    ) {
        doubleTapCoordinator.enableAcceptEndCallOrAcceptStream(callback)
    }

    override fun disable(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
    ) {
        doubleTapCoordinator.disableAcceptEndCallOrAcceptStream(callback)
    }

    /**
     * Initialised once at construction, so this feature keeps whichever Observable instance the
     * coordinator returned at that moment.
     */
    override val states: Observable<kotlin.collections.Map<PairedDevice, AcceptEndCallOrAcceptStreamState>> =
        doubleTapCoordinator.acceptEndCallOrAcceptStreamStates
    /**
     * Uses the same one-time read to satisfy the DeviceFeature state map, which is keyed by
     * PairedDevice.
     */
    override val featureStates: Observable<kotlin.collections.Map<PairedDevice, DeviceFeatureState>> =
        doubleTapCoordinator.featureStates
}
