/*
 * Turns the per-serial-number results of an add-device request into one answer for every callback
 * waiting in MonitoringDelegateImpl. A single failed entry fails every callback. Otherwise the
 * entries are re-keyed to monitored devices, and their serials are recorded as actually monitored
 * before the callbacks get the success map. Failure always clears the callbacks; success clears
 * them only when no add is still running.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.monitoring.MODeviceResult

internal class DidAddDeviceAction(
    private val results: Map<String, MODeviceResult>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        // For results {A: error, B: ok}, the failure message lists [A]. An empty map takes the
        // success branch and hands an empty map to the callbacks.
        if (results.isNotEmpty() && results.values.any { it.error }) {
            val errors = results.filter { it.value.error }
            val message = "Failed to addDevice for one or more devices with serialNumbers: ${errors.keys}"

            delegate.addDeviceResultCallbacks.forEach {
                it?.invoke(AsyncResult.Failure(SMError.InternalError(message)))
            }
            delegate.addDeviceResultCallbacks.clear()

        } else {
            // Serials with no entry in monitoredDevices are dropped, so the success map can hold
            // fewer entries than the results.
            val results = results
                .mapNotNull { (key, value) -> delegate.monitoredDevices[key]?.let { it to value } }
                .toMap()

            val monitoredDevices = this.results.keys.filter { delegate.monitoredDevices[it] != null }
            for (monitoredDevice in monitoredDevices) {
                if (!delegate.actualMonitoredDevices.contains(monitoredDevice)) {
                    delegate.actualMonitoredDevices.add(monitoredDevice)
                }
            }
            delegate.addDeviceResultCallbacks.forEach {
                it?.invoke(AsyncResult.Success(results))
            }

            if (!delegate.isAddingDevice()) {
                // No addDevice operation is running any more, so the answered add device callbacks are dropped.
                delegate.addDeviceResultCallbacks.clear()
            }
        }
    }
}
