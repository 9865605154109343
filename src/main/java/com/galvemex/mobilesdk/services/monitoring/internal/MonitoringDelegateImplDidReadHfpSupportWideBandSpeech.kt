/*
 * Builds an HfpWideBandState for each monitored device from wide band speech read results keyed by
 * device UUID. It passes the finished map through findMismatchesAndUpdateStates, sends it to every
 * pending wide band callback, and then clears that list. Unlike the double tap handlers, this one
 * does not filter out CROS TX devices; only UUIDs absent from monitoredDevices are dropped.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.configuration.internal.findMismatchesAndUpdateStates
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech

internal class MonitoringDelegateImplDidReadHfpSupportWideBandSpeech(
    private val results: Map<String, MOHfpSupportWideBandSpeech>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val delegate = delegate

        val resultMap = mutableMapOf<PairedDevice, HfpWideBandState>()

        results.entries.forEach { (deviceUuid, result) ->
            delegate.monitoredDevices[deviceUuid]?.let { device ->
                val appState = when {
                    // The feature counts as missing only when the device's feature list is known and lacks it.
                    delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.HFP_WIDE_BAND) == false -> HfpWideBandState.NOT_AVAILABLE

                    result.hasError -> HfpWideBandState.ERROR

                    else -> if (result.adaptiveBandwidthEnabled) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED
                }

                resultMap[device] = appState
            }

        }

        // This runs after every device has an entry and before any callback sees the map, so
        // whatever it changes is what all callbacks receive.
        resultMap.findMismatchesAndUpdateStates()

        delegate.readHfpWideBandEnableStateCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(resultMap, null, callback)
        }

        delegate.readHfpWideBandEnableStateCallbacks.clear()
    }

}
