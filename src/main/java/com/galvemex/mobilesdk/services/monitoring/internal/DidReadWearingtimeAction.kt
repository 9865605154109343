/*
 * Collects wearing-time reads for a batch of devices into a value map and an error list, then
 * sends both to each pending wearing-time callback and clears the list. Unlike the nullable maps
 * of the sibling reads, each handled device here is either given a WearingTime or reported in
 * errors, never both.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOWearingtime

internal class DidReadWearingtimeAction(
    private val results: Map<String, MOWearingtime>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val errors = arrayListOf<SMError>()
        val returnValues = mutableMapOf<PairedDevice, WearingTime>()

        results.forEach { (serialNumber, result) ->
            delegate.monitoredDevices[serialNumber]?.let {
                // A device for which isCrosTxDevice holds ends this iteration with no value and no
                // error.
                if (it.isCrosTxDevice) return@forEach
                // Reported as unsupported only when the feature list is present and lacks
                // WEARING_TIME; a null anywhere in the chain falls through to the result's own
                // error flag.
                if (delegate.devicesFeatures?.get(it)?.availableFeatures?.contains(MOFeature.WEARING_TIME) == false) {
                    val onlyCros = "Failed to readWearingTime, reason: not supported on device: "
                    val errorMessage = StringBuilder(onlyCros).appendBluetoothName(it)
                    errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMessage.toString())))
                } else if (!result.hasError) {
                    returnValues[it] = WearingTime(result.secondsSinceLastReset, result.lastResetDate)
                } else {
                    val error = StringBuilder("Failed to readWearingTime for device: ").appendBluetoothName(it)
                    errors.add(SMError.InternalError(error.toString()))
                }
            }
        }

        delegate.readWearingTimeResultCallbacks.forEach {
            delegate.sendResultsToCallback(returnValues, errors, it)
        }
        delegate.readWearingTimeResultCallbacks.clear()
    }
}
