package com.galvemex.health.storage.repository

import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import java.time.Instant
import kotlinx.coroutines.flow.Flow

typealias SerialNumber = String

typealias DeviceId = Long

/**
 * Devices and their sync bookkeeping. A device is stored once per serial number and once per
 * variation (side and phone-ear flag); logged values refer to the variation by its [DeviceId].
 */
internal interface DeviceRepository {
    suspend fun setIsSyncEnabled(device: SerialNumber, isEnabled: Boolean)
    suspend fun setIsSyncEnabled(devices: Set<SerialNumber>, isEnabled: Boolean)
    suspend fun clearCachedDevices()
    suspend fun getDeviceFittingTime(device: DeviceInfo): Instant?
    suspend fun getDevicesLastSyncDate(devices: Set<SerialNumber>): List<Pair<SerialNumber, Instant?>>
    fun getDevicesLastSyncDateFlow(devices: Set<SerialNumber>): Flow<List<Pair<SerialNumber, Instant?>>>
    suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers?
    suspend fun getPhoneEarDevices(): List<DeviceInfo>
    suspend fun getPhoneEarState(device: SerialNumber): Boolean
    suspend fun getSyncEnabledStates(devices: Set<SerialNumber>): List<Pair<SerialNumber, Boolean>>
    suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers?
    suspend fun isSyncedBefore(device: SerialNumber): Boolean

    /**
     * The id of the device variation; the device is stored first when it is new.
     */
    suspend fun lookupDeviceId(device: DeviceInfo, isSyncEnabled: Boolean): DeviceId
    suspend fun saveDevice(with: SerialNumber)
    suspend fun saveDevices(devices: Set<DeviceInfo>, isSyncEnabled: Boolean)
    suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int)
    suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int)
    suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int)
    suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int)
    suspend fun saveSyncDate(device: DeviceInfo, syncDate: Instant)
    suspend fun saveSyncedSeqNo(serial: SerialNumber, seqNumbers: LastSeqNumbers)
    suspend fun setSyncDisabledForAllDevices()
    suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant)
}
