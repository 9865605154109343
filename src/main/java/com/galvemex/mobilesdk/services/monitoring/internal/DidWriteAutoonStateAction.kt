/*
 * Reports the outcome of an auto-on write to every pending toggle callback, which receive Unit
 * plus any per-device errors, then clears them and notifies the auto-on listener, if one is set.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOFeature

internal class DidWriteAutoonStateAction(
    private val results: Map<String, MOAutoonstate>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val errors = arrayListOf<SMError>()

        // No device is excluded by isCrosTxDevice here, unlike the boot-timestamp write; a success
        // adds nothing, so an all-success batch yields an empty error list.
        results.forEach { (serialNumber, result) ->
            delegate.monitoredDevices[serialNumber]?.let {
                if (delegate.devicesFeatures?.get(it)?.availableFeatures?.contains(MOFeature.AUTO_ON) == false) {
                    val onlyCros = "Failed to writeAutoOn, reason: not supported on device: "
                    val errorMessage = StringBuilder(onlyCros).appendBluetoothName(it)
                    errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMessage.toString())))
                } else if (result.hasError) {
                    val error = StringBuilder("Failed to writeAutoOn for device: ").appendBluetoothName(it)
                    errors.add(SMError.InternalError(error.toString()))
                }
            }
        }

        delegate.toggleAutoOnStateCallbacks.forEach {
            delegate.sendResultsToCallback(Unit, errors, it)
        }
        delegate.toggleAutoOnStateCallbacks.clear()

        // Runs after the callbacks even when errors were collected.
        delegate.autoOnChangedListener?.onAutoOnChanged()
    }
}
