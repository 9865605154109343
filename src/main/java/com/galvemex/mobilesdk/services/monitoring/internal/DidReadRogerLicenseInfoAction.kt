/*
 * Turns a batch of Roger license reads, keyed by serial number, into one answer for every waiting
 * caller. Each result is matched to a monitored device and becomes either a converted value or an
 * error. The same value map and error list then go to the current and to the deprecated callback
 * lists, and each list is emptied after use.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceRogerLicenseInfo
import com.galvemex.monitoring.MOFeature

internal class DidReadRogerLicenseInfoAction(
    private val results: Map<String, MODeviceRogerLicenseInfo>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val returnValues = mutableMapOf<PairedDevice, RogerLicenseInfo?>()
        val errors = arrayListOf<SMError>()

        // Serial numbers with no monitored device, and devices for which isCrosTxDevice holds, add
        // neither a value nor an error.
        results.forEach { (serialNumber, result) ->
            delegate.monitoredDevices[serialNumber]?.let {
                if (it.isCrosTxDevice) return@forEach
                // This fires only when the feature list is known and lacks the feature; a null
                // features map, device entry or availableFeatures makes the comparison false, so
                // the result's error flag decides.
                if (delegate.devicesFeatures?.get(it)?.availableFeatures?.contains(MOFeature.ROGER_LICENSE_INFO) == false) {
                    val onlyCros = "Failed to readRogerLicenseInfo, reason: not supported on device: "
                    val errorMessage = StringBuilder(onlyCros).appendBluetoothName(it)
                    errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMessage.toString())))
                } else if (!result.hasError) {
                    returnValues[it] = result.rogerLicenseInfo.toRogerLicenseInfo()
                } else {
                    val error = StringBuilder("Failed to readRogerLicenseInfo for device: ").appendBluetoothName(it)
                    errors.add(SMError.InternalError(error.toString()))
                }
            }
        }

        delegate.readRogerLicenseInfoCallbacks.forEach {
            @Suppress("UNCHECKED_CAST")
            delegate.sendResultsToCallback(returnValues as Map<PairedDevice, RogerLicenseInfo>, errors, it)
        }
        delegate.readRogerLicenseInfoCallbacks.clear()

        @Suppress("DEPRECATION")
        delegate.readRogerLicenseInfoCallbacksDeprecated.forEach {
            @Suppress("UNCHECKED_CAST")
            delegate.sendResultsToCallback(returnValues as Map<PairedDevice, RogerLicenseInfo>, errors, it)
        }
        @Suppress("DEPRECATION")
        delegate.readRogerLicenseInfoCallbacksDeprecated.clear()
    }
}
