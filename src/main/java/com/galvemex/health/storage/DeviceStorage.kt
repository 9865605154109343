package com.galvemex.health.storage

import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import java.time.Instant
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

/**
 * Persists per-device sync metadata: fitting time, logged and synced sequence numbers, sync dates,
 * sync enablement and in-ear state. Some methods take a DeviceInfo and others a serial string.
 * Every method except the flow getter suspends, so call them from a coroutine.
 */
interface DeviceStorage {

    /**
     * Flow version of getDevicesLastSyncDate. Each pair holds a serial and its last sync time,
     * which is null if no data has been synced yet.
     */
    fun getDevicesLastSyncDateFlow(devices: Set<String>): Flow<List<Pair<String, Instant?>>>

    /**
     *  If the device is already stored do nothing, otherwise save the device.
     */
    suspend fun saveDevice(with: String)

    /**
     *  If the device is already stored do nothing, otherwise save the devices.
     */
    suspend fun saveDevices(devices: Set<DeviceInfo>)

    /**
     *  If the device is already stored do nothing, otherwise save the device.
     */
    suspend fun saveDevice(device: DeviceInfo)

    /**
     * Stores fitting time in db if provided device is not stored yet
     * or if a newly provided fitting time is older than an already
     * stored.
     */
    suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant)

    /**
     * @return stored fitting time of the device.
     */
    suspend fun getDeviceFittingTime(device: DeviceInfo): Instant?

    /**
     * @return last logged Sequence Numbers of all logs of the device.
     */
    suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers?

    /**
     * @return last synced Sequence Numbers of all logs of the device.
     */
    suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers?

    /**
     * @return `true` if device is synced at least once before
     */
    suspend fun isSyncedBefore(device: String): Boolean?

    /**
     * Saves the last synced sequence numbers of the device with the given serial.
     */
    suspend fun saveSyncedSeqNo(serial: String, seqNumbers: LastSeqNumbers)

    /**
     * @return last synced time for given device serial numbers or null if no data synced yet.
     */
    suspend fun getDevicesLastSyncDate(devices: Set<String>): List<Pair<String, Instant?>>

    /**
     * Saves the charging sequence number of a device in the data storage.
     *
     * @param device The detailed information about the device.
     * @param number The current charging sequence number.
     */
    suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int)

    /**
     * Saves the heart rate sequence number of a device in the data storage.
     *
     * @param device The detailed information about the device.
     * @param number The current heart rate sequence number.
     */
    suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int)

    /**
     * Saves the interval sequence number of a device in the data storage.
     *
     * @param device The detailed information about the device.
     * @param number The current interval sequence number.
     */
    suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int)

    /**
     * Saves the usage sequence number of a device in the data storage.
     *
     * @param device The detailed information about the device.
     * @param number The current usage sequence number.
     */
    suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int)

    /**
     * Saves the sync date of a device in the data storage.
     *
     * @param device The detailed information about the device.
     * @param date The sync date.
     */
    suspend fun saveSyncDate(device: DeviceInfo, date: Instant)

    /**
     * Saves activation state of the serial.
     *
     * @param device The serial number of the device.
     * @param isEnabled Whether device is enabled for sync.
     */
    suspend fun setIsSyncEnabled(device: String, isEnabled: Boolean)

    /**
     * Saves activation state of the serials.
     *
     * @param devices The serial numbers of the devices.
     * @param isEnabled Whether devices are enabled for sync.
     */
    suspend fun setIsSyncEnabled(devices: Set<String>, isEnabled: Boolean)

    /**
     * @return sync enabled state for each of the given serials.
     */
    suspend fun getSyncEnabledStates(devices: Set<String>): List<Pair<String, Boolean>>

    /**
     * Disables sync for every stored device.
     */
    suspend fun turnOffSyncForAllKnownDevices()

    /**
     * @return Info about last in-ear state of device if stored or null otherwise
     */
    suspend fun getPhoneEarState(device: String): Boolean?
}
