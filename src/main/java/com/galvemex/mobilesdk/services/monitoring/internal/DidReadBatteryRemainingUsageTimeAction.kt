/*
 * Turns per-serial remaining-usage-time readings into a map from monitored device to
 * BatteryRemainingUsageTime, or to null where no reading can be given. Serials without a monitored
 * device are dropped. The map is sent to every pending callback, and the callbacks are cleared
 * after all have received it.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceBatteryRemainingUsageTime
import com.galvemex.monitoring.MOFeature

internal class DidReadBatteryRemainingUsageTimeAction(
    private val results: Map<String, MODeviceBatteryRemainingUsageTime>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val results = results.mapNotNull { (serialNumber, result) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@mapNotNull null

            // A device whose read features lack BATTERY_REMAINING_USAGE_TIME maps to null, and so
            // does a device whose result has an error. With no feature data for the device, only
            // the error flag decides, so an unread feature set does not by itself turn a valid
            // reading into null.
            val batteryRemainingUsageTime =
                (delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.BATTERY_REMAINING_USAGE_TIME)
                    ?.let { isAvailable ->
                        when {
                            !isAvailable -> null
                            result.hasError -> null
                            else -> result.batteryRemainingUsageTime
                                .toBatteryRemainingUsageTime()
                        }
                    } ?: (
                        when {
                            result.hasError -> null
                            else -> result.batteryRemainingUsageTime
                                .toBatteryRemainingUsageTime()
                        }))

            device to batteryRemainingUsageTime
        }
            .toMap()

        for (callback in delegate.readBatteryRemainingUsageTimeResultCallbacks) {
            // Devices without a reading keep their key with a null value, as described above.
            @Suppress("UNCHECKED_CAST")
            delegate.sendResultsToCallback(results as Map<PairedDevice, BatteryRemainingUsageTime>, null, callback)
        }
        delegate.readBatteryRemainingUsageTimeResultCallbacks.clear()
    }
}
