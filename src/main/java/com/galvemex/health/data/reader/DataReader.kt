/*
 * Read side of the data coordinator, mixing plain calls, suspend calls and flows. Several lookups,
 * such as the current profile and the last boot cycle, come in both a plain and a suspend form.
 * Device reads are keyed either by DeviceInfo or by serial strings, and per-device outcomes of the
 * charging and live value reads are wrapped in Result inside the returned maps or flows.
 */
package com.galvemex.health.data.reader

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.device.model.BootCycleState
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * Read access to stored health data and to the values the devices report.
 */
internal interface DataReader {
    /**
     * The device is given as a string here, unlike the DeviceInfo keys of the charging and live
     * reads; the suspend overload below returns a map keyed by the same strings.
     */
    fun getLastKnownBootCycle(ofDevice: String): BootCycle?
    suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
    fun getAllProfileHistory(): List<DatedHealthProfile>
    suspend fun getBatteryChargingState(devices: List<DeviceInfo>): Map<DeviceInfo, Result<HCBatteryChargingState>>
    fun getBatteryChargingStateFlow(devices: List<DeviceInfo>): Flow<Pair<DeviceInfo, HCBatteryChargingState>>
    fun getBootCycle(id: Long): BootCycle?
    suspend fun getBootCycleStateData(devices: List<DeviceInfo>): Map<DeviceInfo, BootCycleState>
    fun getBootCycles(ids: List<Long>): List<BootCycle>
    /**
     * Plain and suspend forms of the same lookup; both return a nullable profile, so callers must
     * handle the case where there is none.
     */
    fun getCurrentHealthProfile(): DatedHealthProfile?
    suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile?
    suspend fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>>
    suspend fun getHealthLogMetadata(type: MetricType, interval: Interval): HealthLogMetadata
    fun getHealthProfileOn(instant: Instant): DatedHealthProfile?
    suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile>
    /**
     * The flow emits one pair per reading, so readings from several devices interleave, and each
     * carries its own success or failure.
     */
    fun getLiveHeartRateFlow(devices: List<DeviceInfo>): Flow<Pair<DeviceInfo, Result<LiveValueInternal<HeartRate>>>>
    suspend fun <T : HealthValue<T>> getLiveValue(devices: List<DeviceInfo>, request: HealthLiveDataRequest): Map<DeviceInfo, Result<LiveValue<T>>>
    suspend fun getPhoneEarDevices(): List<DeviceInfo>
    suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>
    suspend fun isLegacyHealthRecordsCleared(): Boolean
    /**
     * EnergyService throws NoHealthProfileException whenever this returns false, before it
     * computes any statistic.
     */
    suspend fun isNotNullHealthProfileAvailable(): Boolean
}
