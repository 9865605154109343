/*
 * Collects rendezvous IDs from read results keyed by device UUID into a map of device to ID
 * string, plus a list of errors. It sends both to every pending rendezvous ID callback and then
 * clears that list. There is no feature check here; only the result's error flag decides between
 * an InternalError and a stored ID.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MORendezvousId

internal class MonitoringDelegateImplDidReadRendezvousId(
    private val results: Map<String, MORendezvousId>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val delegate = delegate

        val errors = arrayListOf<SMError>()
        val resultMap = mutableMapOf<PairedDevice, String>()

        results.entries.forEach { (deviceUuid, result) ->
            val device = delegate.monitoredDevices[deviceUuid]
            // CROS TX is detected here through crosIdentification.value, not through the
            // isCrosTxDevice extension that the double tap handlers use.
            if (device == null || device.crosIdentification.value == CrosIdentification.CROS_TX) {
                // Unknown and CROS TX devices are skipped without adding an error.
                return@forEach
            }

            if (result.hasError) {
                errors.add(SMError.InternalError("Failed to readRID for device: ${device.bluetoothName}"))
            } else {
                resultMap[device] = result.rendezvousId
            }

        }

        delegate.readRendezvousIdResultCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(resultMap, errors, callback)
        }

        delegate.readRendezvousIdResultCallbacks.clear()
    }

}
