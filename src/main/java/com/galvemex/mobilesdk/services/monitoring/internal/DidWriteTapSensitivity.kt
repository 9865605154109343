/*
 * Reports the outcome of writing tap sensitivity to monitored devices. Errors are gathered per
 * device, every pending update callback is answered with them and cleared, and the tap-sensitivity
 * listener is notified afterwards if set. Unlike the double-tap and wide-band handlers, this one
 * skips no CROS_Tx device.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MOFeature

internal class DidWriteTapSensitivity(
    private val results: Map<String, MODeviceTapSensitivityResponse>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        sendResults()
    }

    private fun sendResults() {
        val errors = buildList {
            results.forEach { (identifier, tapSensitivityResponse) ->
                val device = delegate.monitoredDevices[identifier] ?: return@forEach
                // A missing feature table or device entry gives null, which is not treated as
                // unsupported; the response's hasError is checked instead.
                val deviceSupportsFeature =
                    delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.TAP_SENSITIVITY)
                if (deviceSupportsFeature == false) {
                    add(
                        SMError.InvalidRequest(
                            reason = InvalidRequestReason.Unsupported(
                                "Failed to writeTapSensitivity, reason: not supported on device: ${device.bluetoothName}"
                            )
                        )
                    )
                } else if (tapSensitivityResponse.hasError) {
                    // hasError is checked only for devices not already reported as unsupported, so
                    // each device adds at most one error.
                    add(SMError.InternalError("Failed to writeTapSensitivity for device: ${device.bluetoothName}"))
                }
            }
        }

        delegate.updateTapSensitivityCallbacks.forEach {
            delegate.sendResultsToCallback(successResults = Unit, errorResults = ArrayList(errors), callback = it)
        }
        delegate.updateTapSensitivityCallbacks.clear()
        delegate.tapSensitivityChangeListener?.onTapSensitivityChanged()
    }
}
