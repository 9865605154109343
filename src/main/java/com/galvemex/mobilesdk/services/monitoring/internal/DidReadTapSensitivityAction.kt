/*
 * Builds the tap sensitivity answer for a batch of device reads and hands it to every pending read
 * callback, then clears that list.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.internal.TapSensitivityExtension
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MOFeature

internal class DidReadTapSensitivityAction(
    private val results: Map<String, MODeviceTapSensitivityResponse>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val returnValues = mutableMapOf<PairedDevice, TapSensitivity?>()

        // Entries whose serial number is not among the monitored devices are left out of the map.
        results.forEach { (serialNumber, result) ->
            delegate.monitoredDevices[serialNumber]?.let {
                // A device known to lack TAP_SENSITIVITY, or whose read failed, still gets an
                // entry, with null; an unknown feature set (any null in the chain) counts as
                // supported.
                if (delegate.devicesFeatures?.get(it)?.availableFeatures?.contains(MOFeature.TAP_SENSITIVITY) == false ||
                        result.hasError) {
                    returnValues[it] = null
                } else {
                    returnValues[it] = TapSensitivityExtension.toTapSensitivity(result.sensitivity)
                }
            }
        }

        delegate.readTapSensitivityCallbacks.forEach {
            // No error list is passed, so null entries are the only failure signal.
            // Devices without a value keep their key with a null value, as described above.
            @Suppress("UNCHECKED_CAST")
            delegate.sendResultsToCallback(returnValues as Map<PairedDevice, TapSensitivity>, null, it)
        }
        delegate.readTapSensitivityCallbacks.clear()
    }
}
