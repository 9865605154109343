/*
 * Reports a boot-timestamp write across devices: per-device failures are gathered as errors, and
 * each pending write callback gets Unit with that list before the list is cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature

internal class DidWriteBootTimestampAction(
    private val results: Map<String, MODeviceResult>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val errors = arrayListOf<SMError>()

        results.forEach { (serialNumber, result) ->
            delegate.monitoredDevices[serialNumber]?.let {
                if (it.isCrosTxDevice) return@forEach
                // Only a present feature list that lacks BOOT_TIMESTAMP marks the device
                // unsupported; otherwise the write result's error flag decides, and success adds
                // nothing.
                if (delegate.devicesFeatures?.get(it)?.availableFeatures?.contains(MOFeature.BOOT_TIMESTAMP) == false) {
                    val onlyCros = "Failed to writeBootTimestamp, reason: not supported on device: "
                    val errorMessage = StringBuilder(onlyCros).appendBluetoothName(it)
                    errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMessage.toString())))
                } else if (result.error) {
                    val error = StringBuilder("Failed to writeBootTimestamp for device: ").appendBluetoothName(it)
                    errors.add(SMError.InternalError(error.toString()))
                }
            }
        }

        // All callbacks share the same errors list, so one failed device reaches every caller
        // waiting on this write.
        delegate.writeBootTimestampCallbacks.forEach {
            delegate.sendResultsToCallback(Unit, errors, it)
        }
        delegate.writeBootTimestampCallbacks.clear()
    }
}
