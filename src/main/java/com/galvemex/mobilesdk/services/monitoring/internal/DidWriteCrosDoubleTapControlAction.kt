/*
 * Turns the per-device results of a double-tap control write into a single error list and delivers
 * Unit plus that list to each pending update callback, which is then cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class DidWriteCrosDoubleTapControlAction(
        private val results: Map<String, MODoubleTapControl>,
        private val delegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val errors = arrayListOf<SMError>()

        results.forEach { (serialNumber, result) ->

            delegate.monitoredDevices[serialNumber]?.let {
                // Devices for which isCrosTxDevice holds are skipped entirely, so they never add
                // an error.
                if (it.isCrosTxDevice) return@forEach
                // The feature test is delegated to isMissingFeatureForDevice with the current
                // features map; when it reports the feature missing, the device's write result is
                // not inspected.
                if (delegate.isMissingFeatureForDevice(delegate.devicesFeatures, it, MOFeature.CROS_DOUBLE_TAP_CONTROL)) {
                    val onlyCros = "Failed to writeDoubleTapControl, reason: not supported on device: "
                    val errorMessage = StringBuilder(onlyCros).appendBluetoothName(it)
                    errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMessage.toString())))
                } else if (result.hasError) {
                    val error = StringBuilder("Failed to writeDoubleTapControl for device: ").appendBluetoothName(it)
                    errors.add(SMError.InternalError(error.toString()))
                }
            }
        }

        delegate.updateCrosDoubleTapControlCallbacks.forEach {
            delegate.sendResultsToCallback(Unit, errors, it)
        }
        delegate.updateCrosDoubleTapControlCallbacks.clear()
    }
}
