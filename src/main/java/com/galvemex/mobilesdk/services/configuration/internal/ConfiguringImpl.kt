/*
 * Implements Configuring by forwarding each command to a MonitoringBridge, built once in the
 * constructor from the monitoring delegate, the monitoring device, the info database glue and the
 * handler. Most calls pass straight through. The double tap and tap sensitivity writes first turn
 * SDK types into the core's request types. Devices are stored through the monitoring device, which
 * hands the core devices to the bridge in a callback.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import android.os.Handler
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDeviceImpl
import com.galvemex.monitoring.MODeviceTapSensitivityRequest
import com.galvemex.monitoring.MonitoringBridge
import java.lang.ref.WeakReference

/**
 * [Configuring] over the monitoring bridge, like MonitoringImpl for the monitoring service.
 */
internal class ConfiguringImpl(
    monitoringDelegateImpl: WeakReference<MonitoringDelegateImpl>,
    private val monitoringDeviceImpl: WeakReference<MonitoringDeviceImpl>,
    handler: Handler,
    infoDbGlueMonitoring: InfoDbGlueMonitoring,
) : Configuring {

    /**
     * Both weak references must still be set at construction; otherwise requireNotNull throws
     * IllegalArgumentException.
     */
    private val monitoringBridge = MonitoringBridge(
        requireNotNull(monitoringDelegateImpl.get()) { "monitoringDelegateImpl has been GC" },
        requireNotNull(monitoringDeviceImpl.get()) { "monitoringDeviceImpl has been GC" },
        infoDbGlueMonitoring, handler)

    override fun storeDevicesForConfiguring(devices: Pair<PairedDevice?, PairedDevice?>) {
        // If monitoringDeviceImpl has been collected, nothing happens and no devices reach the
        // bridge; a missing PairedDevice or mcDevice is passed on as null.
        monitoringDeviceImpl.get()?.storeDevicesForMonitoring(devices.first?.mcDevice, devices.second?.mcDevice) { left, right ->
            monitoringBridge.storeDevices(left, right)
        }
    }

    override fun readAvailableFeatures() = monitoringBridge.readAvailableFeatures()

    override fun readAutoOnState() = monitoringBridge.readAutoonState()

    override fun writeAutoOnState(enabled: Boolean) = monitoringBridge.writeAutoonState(enabled)

    override fun readHfpSupportWideBandSpeech() = monitoringBridge.readHfpSupportWideBandSpeech()

    override fun writeHfpSupportWideBandSpeech(enabled: Boolean) = monitoringBridge.writeHfpSupportWideBandSpeech(enabled)

    override fun readDoubleTapControl() = monitoringBridge.readDoubleTapControl()

    override fun writeDoubleTapControl(controls: MutableMap<PairedDevice, DoubleTapControlModel>) =
        monitoringBridge.writeDoubleTapControl(HashMap(controls.toMODoubleTapControls()))

    override fun readCrosDoubleTapControl() = monitoringBridge.readCrosDoubleTapControl()

    override fun writeCrosDoubleTapControl(controls: MutableMap<PairedDevice, DoubleTapControlModel>) =
        monitoringBridge.writeCrosDoubleTapControl(HashMap(controls.toMODoubleTapControls()))

    override fun readRendezvousId() = monitoringBridge.readRendezvousId()

    override fun disableIBeaconUntilNextReboot() = monitoringBridge.disableIBeaconUntilNextReboot()

    override fun writeBootTimestamp() = monitoringBridge.writeBootTimestamp()

    override fun readTapSensitivity() = monitoringBridge.readTapSensitivity()

    override fun writeTapSensitivity(sensitivities: Map<PairedDevice, TapSensitivity>) =
        monitoringBridge.writeTapSensitivity(ArrayList(sensitivities.map { (device, sensitivity) ->
            MODeviceTapSensitivityRequest(device.serialNumber, TapSensitivityExtension.toMOTapSensitivity(sensitivity))
        }))
}
