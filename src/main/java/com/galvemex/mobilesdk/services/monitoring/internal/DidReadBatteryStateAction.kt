/*
 * Maps per-serial battery readings to a percentage for each monitored device, dropping serials
 * that have no monitored device. The value is null when the BATTERY_STATE feature is known to be
 * missing or when the reading has an error. The map is passed to every pending battery callback,
 * and the callbacks are then cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOBatterystate
import com.galvemex.monitoring.MOFeature

internal class DidReadBatteryStateAction(
    private val results: Map<String, MOBatterystate>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val results = results.mapNotNull { (serialNumber, result) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@mapNotNull null

            // Without feature data for the device, the elvis branch applies and only the error
            // flag decides. For example, an error-free reading of 80 yields 80 unless the feature
            // set is known and lacks BATTERY_STATE.
            val batteryState =
                delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.BATTERY_STATE)?.let { isAvailable ->
                    when {
                        !isAvailable -> null
                        result.hasError -> null
                        else -> result.percentage
                    }
                } ?: (
                    when {
                        result.hasError -> null
                        else -> result.percentage
                    }
                )

            device to batteryState
        }
            .toMap()

        for (callback in delegate.readBatteryResultCallbacks) {
            // Devices without a reading keep their key with a null value, as described above.
            @Suppress("UNCHECKED_CAST")
            delegate.sendResultsToCallback(results as Map<PairedDevice, Int>, null, callback)
        }
        delegate.readBatteryResultCallbacks.clear()
    }
}
