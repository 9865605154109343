/*
 * Turns per-device double-tap-control write results into a list of errors and delivers that list
 * to every pending double-tap-control callback on the delegate. invoke builds the errors from the
 * results map and the delegate's device and feature tables, then answers and clears the callbacks.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class DidWriteDoubleTapControl(
    private val results: Map<String, MODoubleTapControl>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        sendResults()
    }

    private fun sendResults() {
        val errors = buildList {
            results.forEach { (identifier, doubleTapControl) ->
                val device = delegate.monitoredDevices[identifier] ?: return@forEach
                if (device.isCrosTxDevice) return@forEach // skip CROS_Tx
                // This is null when the feature table or the device's entry is missing. Only an
                // explicit false is reported as Unsupported; null falls through to the hasError
                // check.
                val deviceSupportsFeature =
                    delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.DOUBLE_TAP_CONTROL)
                if (deviceSupportsFeature == false) {
                    add(
                        SMError.InvalidRequest(reason = InvalidRequestReason.Unsupported(
                         "Failed to writeDoubleTapControl, reason: not supported on device: ${device.bluetoothName}"
                    ))
                )
                } else if (doubleTapControl.hasError) {
                    add(SMError.InternalError("Failed to writeDoubleTapControl for device: ${device.bluetoothName}"))
                }
            }
        }
        delegate.updateDoubleTapControlCallbacks.forEach {
            delegate.sendResultsToCallback(successResults = Unit, errorResults = ArrayList(errors), callback = it)
        }
        // Clearing after delivery means each pending callback is answered once.
        delegate.updateDoubleTapControlCallbacks.clear()
    }
}
