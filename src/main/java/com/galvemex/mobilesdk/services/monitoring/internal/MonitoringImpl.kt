/*
 * Adapts the Monitoring interface onto a MonitoringBridge, which receives the delegate, device
 * handler, info database glue and Android handler once, at construction. Device storage goes first
 * through MonitoringDeviceImpl, whose callback hands the converted left and right devices on to
 * the bridge, while every read method forwards directly to the bridge without arguments or with
 * the given device list.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MonitoringBridge
import java.lang.ref.WeakReference

internal class MonitoringImpl(
        monitoringDelegateImpl: WeakReference<MonitoringDelegateImpl>,
        private val monitoringDeviceImpl: WeakReference<MonitoringDeviceImpl>,
        handler: Handler,
        infoDbGlueMonitoring: InfoDbGlueMonitoring,
) : Monitoring {

    /**
     * Built eagerly in the constructor, so a cleared weak reference makes construction fail with
     * IllegalArgumentException; the bridge then holds the dereferenced objects, not the weak
     * references.
     */
    private val monitoringBridge = MonitoringBridge(
            requireNotNull(monitoringDelegateImpl.get()) { "monitoringDelegateImpl has been GC" },
            requireNotNull(monitoringDeviceImpl.get()) { "monitoringDeviceImpl has been GC" },
            infoDbGlueMonitoring, handler)

    /**
     * Either side of the pair may be null and is passed on as a null mcDevice; if the device
     * handler has been collected, nothing is stored and the bridge is never called.
     */
    override fun storeDevicesForMonitoring(devices: Pair<PairedDevice?, PairedDevice?>) {
        monitoringDeviceImpl.get()?.storeDevicesForMonitoring(devices.first?.mcDevice, devices.second?.mcDevice) { left, right ->
            monitoringBridge.storeDevices(left, right)
        }
    }

    override fun readWearingTime() {
        monitoringBridge.readWearingtime()
    }

    override fun readRogerLicenseInfo() {
        monitoringBridge.readRogerLicenseInfo()
    }

    override fun readBatteryState() {
        monitoringBridge.readBatterystate()
    }

    override fun readBatteryRemainingUsageTime() {
        monitoringBridge.readBatteryRemainingUsageTime()
    }

    override fun readAvailableFeatures() {
        monitoringBridge.readAvailableFeatures()
    }

    /**
     * The device identifiers are handed to the bridge unchanged, as are those in
     * readImplantLockInfo.
     */
    override fun readImplantConfiguration(devices: ArrayList<String>) {
        monitoringBridge.readImplantConfiguration(devices)
    }

    override fun readImplantLockInfo(devices: ArrayList<String>) {
        monitoringBridge.readImplantLockInfo(devices)
    }

}
