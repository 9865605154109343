/*
 * Stores the read feature sets of monitored devices in the delegate, replacing any earlier map. It
 * records their serials as actually monitored without adding duplicates, then passes the same map
 * to every pending feature callback before clearing them. Serials with no monitored device are
 * left out of both.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.monitoring.MODeviceFeature

internal class DidReadAvailableFeaturesAction(
    private val results: Map<String, MODeviceFeature>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val results = results
            .mapNotNull { (key, value) -> delegate.monitoredDevices[key]?.let { it to value } }
            .toMap()

        delegate.devicesFeatures = results

        val monitoredDevices = this.results.keys.filter { delegate.monitoredDevices[it] != null }
        for (monitoredDevice in monitoredDevices) {
            if (!delegate.actualMonitoredDevices.contains(monitoredDevice)) {
                delegate.actualMonitoredDevices.add(monitoredDevice)
            }
        }
        delegate.readFeatureStatesResultCallbacks.forEach {
            it?.invoke(AsyncResult.Success(results))
        }
        delegate.readFeatureStatesResultCallbacks.clear()
    }
}
