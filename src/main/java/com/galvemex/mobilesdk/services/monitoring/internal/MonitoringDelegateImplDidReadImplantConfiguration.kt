/*
 * Reads implant configuration results keyed by device UUID and splits them into a map of
 * ImplantConfiguration values and a list of SMError values. Both collections go to every pending
 * configuration callback before the callback list is cleared. Each monitored device contributes
 * exactly one item: an Unsupported InvalidRequest when its known feature list lacks the feature,
 * an InternalError when the result is flagged, or otherwise its converted configuration. UUIDs
 * with no monitored device add nothing to either collection.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOImplantConfiguration

internal class MonitoringDelegateImplDidReadImplantConfiguration(
    private val results: Map<String, MOImplantConfiguration>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val delegate = delegate

        val errors = arrayListOf<SMError>()
        val resultMap = mutableMapOf<PairedDevice, ImplantConfiguration>()

        results.entries.forEach { (deviceUuid, result) ->
            delegate.monitoredDevices[deviceUuid]?.let { device ->

                when {
                    // The feature counts as missing only when the device's feature list is known and lacks it.
                    delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.IMPLANT_CONFIGURATION) == false ->
                        errors.add(
                            SMError.InvalidRequest(
                                InvalidRequestReason.Unsupported(
                                    "Failed to read implant configuration, reason: not supported on device: ${device.bluetoothName}"
                                )
                            )
                        )

                    // For example, two supported devices where one read fails leave one entry in
                    // resultMap and one InternalError in errors.
                    result.hasError -> errors.add(SMError.InternalError("Failed to read implant configuration for device: ${device.bluetoothName}"))

                    else -> resultMap[device] = result.toImplantConfiguration()
                }

            }

        }

        delegate.readImplantConfigurationCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(resultMap, errors, callback)
        }

        delegate.readImplantConfigurationCallbacks.clear()
    }

}
