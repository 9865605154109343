/*
 * Callback interface through which results are handed to a listener. Except for onStringReceived,
 * which takes one string, every method receives a Map from a String key to one result object per
 * key, so a single call can report on several keys at once. Where a didRead and a didWrite
 * callback name the same setting, they share a value type, so a write result arrives in the same
 * shape as the read.
 */
package com.galvemex.monitoring

interface MonitoringDelegate {
    fun onStringReceived(string: String)
    /**
     * Interval logging and charging period logs share MOActivityLog with didReadActivityLog
     * further down.
     */
    fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>)
    fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>)
    fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>)
    fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>)
    fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>)
    fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>)
    /**
     * The JSON text results (self test info, error reporting, histate, battery state and wearing
     * time) all arrive as MOJsonString maps.
     */
    fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>)
    fun didReadErrorReportingJson(results: Map<String, MOJsonString>)
    fun didReadHistateJson(results: Map<String, MOJsonString>)
    fun didReadImplantConfiguration(results: Map<String, MOImplantConfiguration>)
    fun didMeasureImplantImpedances(results: Map<String, MODeviceImplantImpedancesMeasurementResults>)
    fun didRunImplantConditioning(results: Map<String, MODeviceImplantConditioningResults>)
    fun didReadBatteryState(results: Map<String, MOBatterystate>)
    fun didReadImplantLockInfo(results: Map<String, MOImplantLockInfo>)
    fun didReadRogerLicenseInfo(results: Map<String, MODeviceRogerLicenseInfo>)
    /**
     * These five callbacks, from didAddDevice to didMarkLastActivityLogAsRead, share
     * MODeviceResult as their per-key value.
     */
    fun didAddDevice(results: Map<String, MODeviceResult>)
    fun didCancelImplantOperation(results: Map<String, MODeviceResult>)
    fun didWriteBootTimestamp(results: Map<String, MODeviceResult>)
    fun didDisableIBeaconUntilNextReboot(results: Map<String, MODeviceResult>)
    fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>)
    fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>)
    fun didReadActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentRecord>)
    /**
     * Giving and withdrawing consent share MODeviceActivityDataConsentWriteResult, a different
     * type from the consent record that the read callback delivers.
     */
    fun didGiveActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>)
    fun didWithdrawActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>)
    fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>)
    fun didReadAutoonState(results: Map<String, MOAutoonstate>)
    fun didWriteAutoonState(results: Map<String, MOAutoonstate>)
    fun didReadBatteryRemainingUsageTime(results: Map<String, MODeviceBatteryRemainingUsageTime>)
    fun didReadBatteryStateJson(results: Map<String, MOJsonString>)
    /**
     * Unlike the other write callbacks, this one maps each key to a bare Boolean.
     */
    fun didWriteLastReadSeqNo(results: Map<String, Boolean>)
    fun didReadTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>)
    fun didWriteTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>)
    fun didReadActivityLog(results: Map<String, MOActivityLog>)
    fun didReadWearingtime(results: Map<String, MOWearingtime>)
    fun didReadCrosDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didWriteCrosDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>)
    fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>)
    fun didReadCountryCode(results: Map<String, MOCountryCode>)
    fun didReadRendezvousId(results: Map<String, MORendezvousId>)
    fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didReadWearingtimeJson(results: Map<String, MOJsonString>)
}
