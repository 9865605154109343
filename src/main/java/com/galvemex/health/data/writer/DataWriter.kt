package com.galvemex.health.data.writer

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Source
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

/**
 * Write access to stored health data and to the devices.
 */
internal interface DataWriter {
    fun enableLiveHeartRateMeasurements(timeout: Int, devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>>
    fun disableLiveHeartRateMeasurements(devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>>
    suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>)
    suspend fun clearAllData()
    suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult
    suspend fun deleteHealthLogs()
    suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean)
    suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile>)
    suspend fun setLegacyHealthRecordsCleared()
    suspend fun saveHealthProfile(profile: HealthProfile?)

    /**
     * Reboots all devices; null on success, the error when a device is not connected or fails.
     */
    suspend fun rebootDevices(): HealthError?

    /**
     * Stores the logs of the devices and records that the logs of the metric from the source are
     * stored for the interval.
     */
    suspend fun <T : HealthValue<T>> saveHealthLog(
        source: Source,
        interval: Interval,
        metricType: MetricType,
        deviceLogs: Map<DeviceInfo, HealthLog<T>>,
    )

    /**
     * Writes the basal metabolic rate of the profile to the devices; without [forceUpdate] only
     * where it differs from the device's value.
     */
    suspend fun writeHealthPropertiesToDevices(healthProfile: HealthProfile?, devices: List<String>, forceUpdate: Boolean)
}
