/*
 * Collects errors from per-device HFP wide-band speech write results and sends them to every
 * pending toggle callback, then tells the wide-band listener that a change happened. invoke runs
 * sendResults, which reads the delegate's monitored devices and feature table, answers and clears
 * toggleHfpWideBandStateCallbacks, and only then notifies hfpWideBandChangedListener if one is
 * set.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech

internal class DidWriteHfpSupportWideBandSpeech(
    private val results: Map<String, MOHfpSupportWideBandSpeech>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        sendResults()
    }

    private fun sendResults() {
        val errors = buildList {
            results.forEach { (identifier, hfpWideBandResponse) ->
                val device = delegate.monitoredDevices[identifier] ?: return@forEach

                // Skip CROS_Tx
                if (device.crosIdentification.value != CrosIdentification.CROS_TX) {
                    // For example, results holding an unknown identifier and a known device whose
                    // features lack HFP_WIDE_BAND yield one Unsupported error, because the unknown
                    // identifier was dropped above.
                    val deviceSupportsFeature =
                        delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.HFP_WIDE_BAND)
                    if (deviceSupportsFeature == false) {
                        add(
                            SMError.InvalidRequest(
                                reason = InvalidRequestReason.Unsupported(
                                    "Failed to writeHfpWideBand, reason: not supported on device: ${device.bluetoothName}"
                                )
                            )
                        )
                    } else if (hfpWideBandResponse.hasError) {
                        add(SMError.InternalError("Failed to writeHfpWideBand for device: ${device.bluetoothName}"))
                    }
                }
            }
        }
        delegate.toggleHfpWideBandStateCallbacks.forEach {
            // Each callback receives its own copy of the error list.
            delegate.sendResultsToCallback(successResults = Unit, errorResults = ArrayList(errors), callback = it)
        }
        delegate.toggleHfpWideBandStateCallbacks.clear()
        delegate.hfpWideBandChangedListener?.onHfpWideBandChanged()
    }
}
