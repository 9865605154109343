/*
 * Declares the storage contract the health component reads and writes through, on top of
 * DeviceStorage. Settings cover the sync-enabled state, offered as suspend database calls, a Flow
 * and blocking preference calls, plus flags for cleared legacy records and the component version.
 * Boot cycles, current-interval measurements, phone-ear devices, health profiles with their dated
 * history and health logs each have a region. Most calls suspend; a few boot cycle, profile and
 * preference lookups block the caller.
 */
package com.galvemex.health.storage.reader

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.storage.DeviceStorage
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * Persistent storage of the health component: settings, boot cycles, devices, health profiles and
 * health logs.
 */
internal interface DataStorage : DeviceStorage {

    // region Options
    suspend fun setLegacyHealthRecordsCleared()
    suspend fun isLegacyHealthRecordsCleared(): Boolean
    suspend fun setSyncEnabledState(state: SyncEnabledState)
    suspend fun getSyncEnabledState(): SyncEnabledState
    fun getSyncEnabledStateFlow(): Flow<SyncEnabledState>
    suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>
    suspend fun isSyncEnabledStateExists(): Boolean
    /**
     * The preference variants are plain blocking calls, unlike the suspend database ones above, so
     * code outside a coroutine can use them.
     */
    fun setPrefsSyncEnabledState(state: SyncEnabledState)
    fun getPrefsSyncEnabledState(): SyncEnabledState
    fun removeSyncEnabledStatePref()
    // endregion

    // region BootCycle
    suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
    /**
     * Blocking counterpart of the suspend list lookup above; its result is nullable.
     */
    fun getLastKnownBootCycle(ofDevice: String): BootCycle?
    suspend fun saveBootCyclesOfDevice(device: DeviceInfo, bootCycles: List<BootCycle>)
    /**
     * Blocking lookups by boot cycle id; the single-id form returns null when nothing matches.
     */
    fun getBootCycle(id: Long): BootCycle?
    fun getBootCycles(ids: List<Long>): List<BootCycle>
    // endregion

    // region CurrentIntervalContext
    suspend fun getCurrentIntervalContexts(deviceSerial: String): List<CurrentIntervalContext>
    /**
     * Deletes at three scopes: every current-interval measurement of a device, one metric within
     * one boot cycle, or one metric across several boot cycles.
     */
    suspend fun deleteCurrentIntervalMeasurements(deviceSerial: String)
    suspend fun deleteCurrentIntervalMeasurementsByType(bootCycleId: Long, deviceSerial: String, metricType: MetricType)
    suspend fun deleteBootCycleMeasurementsOfType(bootCycleIds: List<Long>, metricType: MetricType, deviceSerial: String)
    // endregion

    // region Device
    suspend fun getPhoneEarDevices(): List<DeviceInfo>
    // endregion

    // region HealthProfile
    suspend fun saveHealthProfile(profile: HealthProfile?)
    suspend fun isNotNullHealthProfileAvailable(): Boolean
    /**
     * Takes the whole history keyed by the instant each profile became valid; a null value marks a
     * cleared profile, as in DatedHealthProfile.
     */
    suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile?>)
    suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile?
    fun getCurrentHealthProfile(): DatedHealthProfile?
    fun getAllProfileHistory(): List<DatedHealthProfile>
    /**
     * Interval and instant lookups return DatedHealthProfile, whose null profile means the user
     * had cleared it at that date.
     */
    suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile>
    fun getHealthProfileOn(instant: Instant): DatedHealthProfile?
    suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean)
    // endregion

    // region ComponentVersion
    suspend fun getComponentVersion(): Int?
    suspend fun setComponentVersion(version: Int)
    // endregion

    // region HealthLog
    suspend fun saveHealthRecords(records: HealthLog<*>?)
    /**
     * Saves the live readings of several devices in one call, one heart rate per DeviceInfo.
     */
    suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>)
    suspend fun saveHealthLog(log: HealthLog<*>)
    /**
     * Results are grouped per device, each with its own HealthLog of the requested value type.
     */
    suspend fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>>
    /**
     * Reads one metric's items for one device and boot cycle, leaving out the intervals whose ids
     * are listed.
     */
    suspend fun <T : HealthValue<T>> getHealthLogItems(
        metricType: MetricType,
        ofDevice: String,
        ofBootCycle: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<T>>
    suspend fun saveCurrentIntervalMeasurements(deviceSerial: String, currentIntervalMeasurements: CurrentIntervalMeasurements)
    suspend fun <T : HealthValue<T>> saveCurrentIntervalItem(deviceSerial: String, intervalItem: HealthLog.Item<T>?)
    /**
     * The three clear calls differ in scope; only the legacy clear reports an outcome.
     */
    suspend fun clearHealthLogs()
    suspend fun clearAllData()
    suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult
    // endregion
}
