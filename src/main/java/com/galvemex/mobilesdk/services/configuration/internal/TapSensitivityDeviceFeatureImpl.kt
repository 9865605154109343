/*
 * Publishes each device's tap sensitivity in states and writes new values one device at a time. A
 * read is queued on the SDK thread when the service state becomes RUNNING, and again when the
 * monitoring delegate reports a finished write through the listener set in init. Writes are
 * refused with InvalidState while the delegate says an update is in progress. Otherwise the
 * callback is registered with the delegate and the command is sent.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.TapSensitivityDeviceFeature
import com.galvemex.monitoring.MOFeature

/**
 * Tap sensitivity per device: read once the service runs and again after every write; one write
 * at a time.
 */
internal class TapSensitivityDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl,
) : BaseDeviceFeatureImpl(MOFeature.TAP_SENSITIVITY, serviceImpl, serviceImpl.devicesFeaturesState),
    TapSensitivityDeviceFeature, TapSensitivityChangeListener {

    override val states: Observable<Map<PairedDevice, TapSensitivity>> = Observable(emptyMap(), handler, logger)

    /**
     * Registered in the constructor and unregistered in dispose; only the RUNNING state triggers a
     * read.
     */
    private val serviceStateToken = serviceImpl.serviceState.register({ state ->
        if (state == ServiceState.RUNNING) read()
    })

    init {
        serviceImpl.monitoringDelegate.get()?.setTapSensitivityChangeListener(this)
    }

    private fun read() = asyncCond(handler) {
        // No callback is passed, so no one is told when the read is refused, and states keeps its
        // previous map.
        if (serviceImpl.checkIfServiceCannotPerformRequest<Map<PairedDevice, TapSensitivity>>("readTapSensitivity", null, MOFeature.TAP_SENSITIVITY)) return@asyncCond
        // The callback is registered before the command is sent; a failed read leaves states
        // unchanged.
        serviceImpl.monitoringDelegate.get()?.addReadTapSensitivityCallback { result ->
            if (result is AsyncResult.Success) states.value = result.result
        }
        configuring.readTapSensitivity()
    }

    override fun onTapSensitivityChanged() = read()

    override fun update(device: PairedDevice, sensitivity: TapSensitivity, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        serviceImpl.throwIfDisposed()
        asyncCond(handler) {
            if (serviceImpl.checkIfServiceCannotPerformRequest("writeTapSensitivity", callback, MOFeature.TAP_SENSITIVITY)) return@asyncCond
            if (serviceImpl.monitoringDelegate.get()?.isUpdatingTapSensitivity() == true) {
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(
                    "An existing tap sensitivity update is in progress, please try again later"))))
                return@asyncCond
            }
            logger.debug(TAG, "Writing tap sensitivity $sensitivity to ${device.serialNumber}")
            serviceImpl.monitoringDelegate.get()?.addUpdateTapSensitivityCallback(callback)
            configuring.writeTapSensitivity(mapOf(device to sensitivity))
        }
    }

    override fun dispose() {
        // Stops reads triggered by RUNNING before the base class drops its feature registration.
        serviceStateToken.unregister()
        super.dispose()
    }
}
