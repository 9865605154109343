// Stand-in for the native monitoring core, which is not part of this build. It answers the
// monitoring reads for the devices it was given from the stand-in hearing devices
// (com.galvemex.devicestandin.StandInHearingDevices): battery state and remaining usage time,
// wearing time, Roger licence, available features and the rendezvous id. When it has a
// MonitoringDevice it first connects each device through it, as the real core does, and reports
// a device it cannot reach with hasError. Results are delivered on the given handler.
package com.galvemex.monitoring

import android.os.Handler
import com.galvemex.devicestandin.StandInHearingDevice
import com.galvemex.devicestandin.StandInHearingDevices
import com.galvemex.mobilecore.Device
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import java.util.Date

class MonitoringBridge private constructor(
    private val delegate: com.galvemex.monitoring.MonitoringDelegate,
    private val monitoringDevice: MonitoringDevice?,
    private val handler: Handler,
    private val infoAccessPoint: MOInfoAccessPoint,
) {
    /** The monitoring results a client without its own device access receives. */
    interface MonitoringDelegate {
        fun onStringReceived(string: String?)
        fun didReadAutoonState(results: Map<String, MOAutoonstate>?)
        fun didWriteAutoonState(results: Map<String, MOAutoonstate>?)
        fun didReadActivityLog(results: Map<String, MOActivityLog>?)
        fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>?)
        fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>?)
        fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>?)
        fun didReadBatteryState(results: Map<String, MOBatterystate>?)
        fun didReadBatteryStateJson(results: Map<String, MOJsonString>?)
        fun didReadHistateJson(results: Map<String, MOJsonString>?)
        fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>?)
        fun didReadErrorReportingJson(results: Map<String, MOJsonString>?)
        fun didReadWearingtime(results: Map<String, MOWearingtime>?)
        fun didReadWearingtimeJson(results: Map<String, MOJsonString>?)
        fun didReadTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>?)
        fun didWriteTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>?)
        fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>?)
        fun didReadCountryCode(results: Map<String, MOCountryCode>?)
        fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>?)
        fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>?)
        fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>?)
        fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>?)
        fun didMeasureImplantImpedances(results: Map<String, MODeviceImplantImpedancesMeasurementResults>?)
        fun didRunImplantConditioning(results: Map<String, MODeviceImplantConditioningResults>?)
        fun didCancelImplantOperation(results: Map<String, MODeviceResult>?)
        fun didWriteBootTimestamp(results: Map<String, MODeviceResult>?)
        fun didDisableIBeaconUntilNextReboot(results: Map<String, MODeviceResult>?)
        fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>?)
        fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>?)
        fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>?)
        fun didWriteLastReadSeqNo(results: Map<String, Boolean>?)
        fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>?)
        fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>?)
        fun didReadImplantConfiguration(results: Map<String, MOImplantConfiguration>?)
        fun didReadImplantLockInfo(results: Map<String, MOImplantLockInfo>?)
        fun didAddDevice(results: Map<String, MODeviceResult>?)
        fun didReadRendezvousId(results: Map<String, MORendezvousId>?)
        fun didReadRogerLicenseInfo(results: Map<String, MODeviceRogerLicenseInfo>?)
        fun didReadActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentRecord>?)
        fun didWithdrawActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>?)
        fun didGiveActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>?)
    }

    constructor(
        delegate: com.galvemex.monitoring.MonitoringDelegate,
        monitoringDevice: MonitoringDevice,
        infoAccessPoint: MOInfoAccessPoint,
        handler: Handler,
    ) : this(delegate, monitoringDevice as MonitoringDevice?, handler, infoAccessPoint)

    constructor(delegate: MonitoringDelegate, handler: Handler, infoAccessPoint: MOInfoAccessPoint) :
        this(DelegateAdapter(delegate), null, handler, infoAccessPoint)

    /** Serial numbers of the stored devices, left first. */
    @Volatile private var serialNumbers: List<String> = emptyList()

    fun storeDevices(left: MODevice?, right: MODevice?) {
        serialNumbers = listOfNotNull(left?.serialNumber, right?.serialNumber)
        // As the real core, it reports each device added to its monitoring (an unknown one with an error).
        val added = serialNumbers.associateWith { MODeviceResult(it, StandInHearingDevices.bySerialNumber(it) == null, null) }
        handler.post { delegate.didAddDevice(added) }
    }

    fun storeDevicesForMonitoring(left: Device?, right: Device?) {
        serialNumbers = listOfNotNull(left?.descriptor?.serialNumber, right?.descriptor?.serialNumber)
    }

    /**
     * Reads every stored device: [value] gives its result from the stand-in device, [error] the
     * result for a device that cannot be reached. The map goes to [deliver] once all have answered.
     */
    private fun <T> readAll(
        value: (String, StandInHearingDevice) -> T,
        error: (String) -> T,
        deliver: (Map<String, T>) -> Unit,
    ) {
        val serials = serialNumbers
        val results = LinkedHashMap<String, T>()
        if (serials.isEmpty()) {
            handler.post { deliver(results) }
            return
        }
        fun answered(serial: String, result: T) {
            synchronized(results) {
                results[serial] = result
                if (results.size == serials.size) handler.post { deliver(LinkedHashMap(results)) }
            }
        }
        for (serial in serials) {
            val device = StandInHearingDevices.bySerialNumber(serial)
            val access = monitoringDevice
            when {
                device == null || !device.paired -> answered(serial, error(serial))
                access == null -> answered(serial, value(serial, device))
                else -> access.connectDevice(
                    serial,
                    { connected ->
                        answered(serial, value(serial, device))
                        access.disconnectDevice(connected) { _, _ -> }
                    },
                    { _, _ -> answered(serial, error(serial)) },
                )
            }
        }
    }

    fun readBatterystate() = readAll(
        { _, d -> MOBatterystate(d.batteryPercent, false) },
        { MOBatterystate(0, true) },
        delegate::didReadBatteryState,
    )

    fun readBatteryRemainingUsageTime() = readAll(
        { s, d -> MODeviceBatteryRemainingUsageTime(s, MOBatteryRemainingUsageTime(d.remainingUsageMinutes, MORemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE), false) },
        { s -> MODeviceBatteryRemainingUsageTime(s, MOBatteryRemainingUsageTime(0, MORemainingUsageTimeQuality.INVALID), true) },
        delegate::didReadBatteryRemainingUsageTime,
    )

    fun readWearingtime() = readAll(
        { _, d -> MOWearingtime(d.wearingTimeMinutes * 60, Date(System.currentTimeMillis() - d.wearingTimeMinutes * 60_000L), false) },
        { MOWearingtime(0, Date(0), true) },
        delegate::didReadWearingtime,
    )

    fun readRogerLicenseInfo() = readAll(
        { s, d ->
            val status = if (d.rogerLicenseInstalled) MORogerLicenseStatus.INSTALLED else MORogerLicenseStatus.NOT_INSTALLED
            MODeviceRogerLicenseInfo(s, MORogerLicenseInfo(status, MORogerLicenseRxCategory.SCHOOL, status, MORogerLicenseRxCategory.ADULT), false)
        },
        { s -> MODeviceRogerLicenseInfo(s, null, true) },
        delegate::didReadRogerLicenseInfo,
    )

    /** The features come with the device's product, as the core keeps them: answered without a connection. */
    fun readAvailableFeatures() {
        val features = serialNumbers.associateWith { s ->
            MODeviceFeature(s, if (StandInHearingDevices.bySerialNumber(s)?.paired == true) ArrayList(DEVICE_FEATURES) else ArrayList())
        }
        handler.post { delegate.didReadAvailableFeatures(LinkedHashMap(features)) }
    }

    fun readRendezvousId() = readAll(
        { _, d -> MORendezvousId(d.rendezvousId, d.rendezvousId.isEmpty()) },
        { MORendezvousId("", true) },
        delegate::didReadRendezvousId,
    )

    // Device settings of the configuration service (auto-on, wide band speech, double tap, tap
    // sensitivity): the stand-in keeps what was written per serial number and answers reads from
    // it; the boot time stamp is written to the stand-in device.
    private class Settings {
        var autoOn = true
        var hfpWideBand = true
        var doubleTap = MODoubleTapControl(true, MODoubleTapControlAction.STREAMPAUSERESUME, false)
        var crosDoubleTap = MODoubleTapControl(true, MODoubleTapControlAction.STREAMPAUSERESUME, false)
        var tapSensitivity = MOTapSensitivity.MEDIUM
        var iBeaconDisabled = false
    }

    private fun settings(serial: String) = synchronized(SETTINGS) { SETTINGS.getOrPut(serial) { Settings() } }

    fun readAutoonState() = readAll({ s, _ -> MOAutoonstate(settings(s).autoOn, false) }, { MOAutoonstate(false, true) }, delegate::didReadAutoonState)

    fun writeAutoonState(enabled: Boolean) =
        readAll({ s, _ -> settings(s).autoOn = enabled; MOAutoonstate(enabled, false) }, { MOAutoonstate(false, true) }, delegate::didWriteAutoonState)

    fun readHfpSupportWideBandSpeech() =
        readAll({ s, _ -> MOHfpSupportWideBandSpeech(settings(s).hfpWideBand, false) }, { MOHfpSupportWideBandSpeech(false, true) }, delegate::didReadHfpSupportWideBandSpeech)

    fun writeHfpSupportWideBandSpeech(enabled: Boolean) = readAll(
        { s, _ -> settings(s).hfpWideBand = enabled; MOHfpSupportWideBandSpeech(enabled, false) },
        { MOHfpSupportWideBandSpeech(false, true) }, delegate::didWriteHfpSupportWideBandSpeech)

    fun readDoubleTapControl() =
        readAll({ s, _ -> settings(s).doubleTap }, { MODoubleTapControl(false, null, true) }, delegate::didReadDoubleTapControl)

    fun writeDoubleTapControl(controls: HashMap<String, MODoubleTapControl>) = readAll(
        { s, _ -> controls[s]?.let { settings(s).doubleTap = it }; settings(s).doubleTap },
        { MODoubleTapControl(false, null, true) }, delegate::didWriteDoubleTapControl)

    fun readCrosDoubleTapControl() =
        readAll({ s, _ -> settings(s).crosDoubleTap }, { MODoubleTapControl(false, null, true) }, delegate::didReadCrosDoubleTapControl)

    fun writeCrosDoubleTapControl(controls: HashMap<String, MODoubleTapControl>) = readAll(
        { s, _ -> controls[s]?.let { settings(s).crosDoubleTap = it }; settings(s).crosDoubleTap },
        { MODoubleTapControl(false, null, true) }, delegate::didWriteCrosDoubleTapControl)

    fun readTapSensitivity() = readAll(
        { s, _ -> MODeviceTapSensitivityResponse(s, settings(s).tapSensitivity, false) },
        { s -> MODeviceTapSensitivityResponse(s, MOTapSensitivity.MEDIUM, true) }, delegate::didReadTapSensitivity)

    fun writeTapSensitivity(requests: ArrayList<MODeviceTapSensitivityRequest>) = readAll(
        { s, _ ->
            requests.firstOrNull { it.serialNumber == s }?.let { settings(s).tapSensitivity = it.sensitivity }
            MODeviceTapSensitivityResponse(s, settings(s).tapSensitivity, false)
        },
        { s -> MODeviceTapSensitivityResponse(s, MOTapSensitivity.MEDIUM, true) }, delegate::didWriteTapSensitivity)

    fun writeBootTimestamp() = readAll(
        { s, d -> d.bootTimestamp = System.currentTimeMillis(); MODeviceResult(s, false, "") },
        { s -> MODeviceResult(s, true, "device not reachable") }, delegate::didWriteBootTimestamp)

    fun disableIBeaconUntilNextReboot() = readAll(
        { s, _ -> settings(s).iBeaconDisabled = true; MODeviceResult(s, false, "") },
        { s -> MODeviceResult(s, true, "device not reachable") }, delegate::didDisableIBeaconUntilNextReboot)

    /** The stand-in devices are hearing instruments, not implants: every implant read fails. */
    fun readImplantConfiguration(devices: ArrayList<String>) {
        val results = devices.associateWith { MOImplantConfiguration(MOImplantGroundType.CASE, null, true) }
        handler.post { delegate.didReadImplantConfiguration(results) }
    }

    fun readImplantLockInfo(devices: ArrayList<String>) {
        val results = devices.associateWith { MOImplantLockInfo(MOImplantLockState.UNKNOWN, null, true) }
        handler.post { delegate.didReadImplantLockInfo(results) }
    }

    private class DelegateAdapter(private val d: MonitoringDelegate) : com.galvemex.monitoring.MonitoringDelegate {
        override fun onStringReceived(string: String) = d.onStringReceived(string)
        override fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>) = d.didReadIntervalLoggingActivityLog(results)
        override fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>) = d.didReadChargingPeriodActivityLog(results)
        override fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>) = d.didReadLastReadChargingPeriodSeqNo(results)
        override fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>) = d.didWriteLastReadChargingPeriodSeqNo(results)
        override fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>) = d.didReadLastReadIntervalLoggingSeqNo(results)
        override fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>) = d.didWriteLastReadIntervalLoggingSeqNo(results)
        override fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>) = d.didReadSelfTestInfoJson(results)
        override fun didReadErrorReportingJson(results: Map<String, MOJsonString>) = d.didReadErrorReportingJson(results)
        override fun didReadHistateJson(results: Map<String, MOJsonString>) = d.didReadHistateJson(results)
        override fun didReadImplantConfiguration(results: Map<String, MOImplantConfiguration>) = d.didReadImplantConfiguration(results)
        override fun didMeasureImplantImpedances(results: Map<String, MODeviceImplantImpedancesMeasurementResults>) = d.didMeasureImplantImpedances(results)
        override fun didRunImplantConditioning(results: Map<String, MODeviceImplantConditioningResults>) = d.didRunImplantConditioning(results)
        override fun didReadBatteryState(results: Map<String, MOBatterystate>) = d.didReadBatteryState(results)
        override fun didReadImplantLockInfo(results: Map<String, MOImplantLockInfo>) = d.didReadImplantLockInfo(results)
        override fun didReadRogerLicenseInfo(results: Map<String, MODeviceRogerLicenseInfo>) = d.didReadRogerLicenseInfo(results)
        override fun didAddDevice(results: Map<String, MODeviceResult>) = d.didAddDevice(results)
        override fun didCancelImplantOperation(results: Map<String, MODeviceResult>) = d.didCancelImplantOperation(results)
        override fun didWriteBootTimestamp(results: Map<String, MODeviceResult>) = d.didWriteBootTimestamp(results)
        override fun didDisableIBeaconUntilNextReboot(results: Map<String, MODeviceResult>) = d.didDisableIBeaconUntilNextReboot(results)
        override fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>) = d.didMarkLastActivityLogAsRead(results)
        override fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>) = d.didReadImplantIcsId(results)
        override fun didReadActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentRecord>) = d.didReadActivityDataConsentRecord(results)
        override fun didGiveActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>) = d.didGiveActivityDataConsentRecord(results)
        override fun didWithdrawActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>) = d.didWithdrawActivityDataConsentRecord(results)
        override fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>) = d.didReadAvailableFeatures(results)
        override fun didReadAutoonState(results: Map<String, MOAutoonstate>) = d.didReadAutoonState(results)
        override fun didWriteAutoonState(results: Map<String, MOAutoonstate>) = d.didWriteAutoonState(results)
        /** The delegate without device access has no remaining usage time callback. */
        override fun didReadBatteryRemainingUsageTime(results: Map<String, MODeviceBatteryRemainingUsageTime>) = Unit
        override fun didReadBatteryStateJson(results: Map<String, MOJsonString>) = d.didReadBatteryStateJson(results)
        override fun didWriteLastReadSeqNo(results: Map<String, Boolean>) = d.didWriteLastReadSeqNo(results)
        override fun didReadTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>) = d.didReadTapSensitivity(results)
        override fun didWriteTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>) = d.didWriteTapSensitivity(results)
        override fun didReadActivityLog(results: Map<String, MOActivityLog>) = d.didReadActivityLog(results)
        override fun didReadWearingtime(results: Map<String, MOWearingtime>) = d.didReadWearingtime(results)
        /** Neither has the delegate the CROS double tap callbacks. */
        override fun didReadCrosDoubleTapControl(results: Map<String, MODoubleTapControl>) = Unit
        override fun didWriteCrosDoubleTapControl(results: Map<String, MODoubleTapControl>) = Unit
        override fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>) = d.didReadHfpSupportWideBandSpeech(results)
        override fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>) = d.didWriteHfpSupportWideBandSpeech(results)
        override fun didReadCountryCode(results: Map<String, MOCountryCode>) = d.didReadCountryCode(results)
        override fun didReadRendezvousId(results: Map<String, MORendezvousId>) = d.didReadRendezvousId(results)
        override fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>) = d.didReadDoubleTapControl(results)
        override fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>) = d.didWriteDoubleTapControl(results)
        override fun didReadWearingtimeJson(results: Map<String, MOJsonString>) = d.didReadWearingtimeJson(results)
    }

    companion object {
        private val SETTINGS = HashMap<String, Settings>()

        private val DEVICE_FEATURES = listOf(
            MOFeature.BATTERY_STATE, MOFeature.BATTERY_REMAINING_USAGE_TIME, MOFeature.WEARING_TIME,
            MOFeature.ROGER_LICENSE_INFO, MOFeature.RENDEZVOUS_ID, MOFeature.ACTIVITY_LOG, MOFeature.AUTO_ON, MOFeature.HFP_WIDE_BAND,
            MOFeature.BOOT_TIMESTAMP,
        )
    }
}
