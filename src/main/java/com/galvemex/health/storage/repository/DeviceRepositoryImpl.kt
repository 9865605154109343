/*
 * Stores device records and answers queries about them by delegating to two DAOs, and keeps each
 * resolved DeviceId in an in-memory map. A device has one base row per serial number and one
 * variation row per serial, side and phone-ear combination; the DeviceId comes from the variation
 * row. Creating a device inserts the base row, writes its sync flag and then inserts the
 * variation, all inside one transaction. lookupDeviceId and saveDevices fill the map, and only
 * clearCachedDevices removes entries from it.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.DeviceDao
import com.galvemex.health.db.dao.DeviceVariationDao
import com.galvemex.health.db.entity.DeviceEntity
import com.galvemex.health.db.mappers.mapToLastSeqNumbers
import com.galvemex.health.db.mappers.toDeviceInfo
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant

internal class DeviceRepositoryImpl(
    private val deviceDao: DeviceDao,
    private val deviceVariationDao: DeviceVariationDao,
    private val transactionExecutor: TransactionExecutor,
) : DeviceRepository {

    /**
     * Cache from DeviceInfo to DeviceId. It is read by lookupDeviceId, written by
     * getOrCreateDeviceId and saveDevices, and emptied by clearCachedDevices.
     */
    private val deviceMap = mutableMapOf<DeviceInfo, DeviceId>()

    override suspend fun setIsSyncEnabled(device: SerialNumber, isEnabled: Boolean) {
        // The single-device overload wraps the serial in a one-element set so both overloads share
        // one DAO call.
        deviceDao.setSyncEnabled(setOf(device), isEnabled)
    }

    override suspend fun setIsSyncEnabled(devices: Set<SerialNumber>, isEnabled: Boolean) {
        deviceDao.setSyncEnabled(devices, isEnabled)
    }

    /**
     * Checks whether the deviceId already exists and, if not, runs the create transaction.
     * The value of isSyncEnabled is only used when the device has to be created.
     * The resulting id is cached in [deviceMap].
     */
    private suspend fun getOrCreateDeviceId(device: DeviceInfo, isSyncEnabled: Boolean): DeviceId {
        // A hit on the variation row skips the transaction entirely.
        val cachedDeviceId =
            deviceVariationDao.getDeviceId(device.serialNumber, device.side, device.isPhoneEar)
        val deviceId =
            cachedDeviceId ?: transactionExecutor.executeSuspend {
                // Insert-or-ignore keeps an existing base row, but the next line still overwrites
                // that serial's sync flag, so adding a new variation of a known serial resets the
                // flag for the whole serial.
                deviceDao.insertOrIgnoreSuspend(DeviceEntity.create(device.serialNumber))
                deviceDao.setSyncEnabled(setOf(device.serialNumber), isSyncEnabled)
                deviceVariationDao.insertAndGetDeviceId(device.serialNumber, device.side, device.isPhoneEar)
            }
        // The map is written on both the found and the created path.
        deviceMap[device] = deviceId
        return deviceId
    }

    override suspend fun clearCachedDevices() {
        deviceMap.clear()
    }

    /**
     * Returns the live map rather than a copy, so changes made through it also change what
     * lookupDeviceId returns.
     */
    val deviceCache: MutableMap<DeviceInfo, DeviceId> get() = deviceMap

    override suspend fun getDeviceFittingTime(device: DeviceInfo): Instant? {
        return deviceDao.getDeviceFittingTime(device.serialNumber)
    }

    override suspend fun getDevicesLastSyncDate(devices: Set<SerialNumber>): List<Pair<SerialNumber, Instant>> {
        return deviceDao.getDevicesWithLastSyncDate(devices).map { it.device to it.syncDate }
    }

    override fun getDevicesLastSyncDateFlow(devices: Set<SerialNumber>): Flow<List<Pair<SerialNumber, Instant>>> {
        // Each emission of the distinct DAO flow is converted to serial/date pairs in the same way
        // as the suspend variant.
        return deviceDao.getDevicesWithLastSyncDateFlowDistinct(devices)
            .map { it.map { entry -> entry.device to entry.syncDate } }
    }

    override suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers? {
        return deviceDao.getLoggedSeqNumbers(device.serialNumber)?.mapToLastSeqNumbers()
    }

    override suspend fun getPhoneEarDevices(): List<DeviceInfo> {
        return deviceVariationDao.getPhoneEarDevices().map { it.toDeviceInfo() }
    }

    override suspend fun getPhoneEarState(device: SerialNumber): Boolean {
        // A null from the DAO, meaning no variation row, is reported as false.
        return deviceVariationDao.getPhoneEarState(device) ?: false
    }

    override suspend fun getSyncEnabledStates(devices: Set<SerialNumber>): List<Pair<SerialNumber, Boolean>> {
        return deviceDao.getSyncEnabledStates(devices).map {
            it.device to it.isSyncEnabled
        }
    }

    override suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers? {
        return deviceDao.getSyncedSeqNumbers(device.serialNumber)?.mapToLastSeqNumbers()
    }

    override suspend fun isSyncedBefore(device: SerialNumber): Boolean {
        // A device counts as synced before only when a last sync date is stored for it.
        return deviceDao.getLastSyncDateOfDevice(device) != null
    }

    override suspend fun lookupDeviceId(device: DeviceInfo, isSyncEnabled: Boolean): DeviceId {
        // A cache hit returns without touching the database, and then isSyncEnabled is ignored.
        // For example, calling twice with the same DeviceInfo reaches the DAO only on the first
        // call.
        return deviceMap[device] ?: getOrCreateDeviceId(device, isSyncEnabled)
    }

    override suspend fun saveDevice(with: SerialNumber) {
        // Inserts only the base row, with no variation row and no cache entry.
        deviceDao.insertOrIgnoreSuspend(DeviceEntity.create(with))
    }

    override suspend fun saveDevices(devices: Set<DeviceInfo>, isSyncEnabled: Boolean) {
        val states = mutableMapOf<DeviceInfo, DeviceId>()
        // The whole batch runs in one transaction. The map is updated only after the loop
        // finishes, so if any device throws, nothing from the batch is cached.
        transactionExecutor.executeSuspend {
            devices.forEach { device ->
                val existingDeviceId =
                    deviceVariationDao.getDeviceId(device.serialNumber, device.side, device.isPhoneEar)
                // A new device follows the same three steps as getOrCreateDeviceId, including
                // overwriting the serial's sync flag.
                states[device] = existingDeviceId ?: run {
                    deviceDao.insertOrIgnoreSuspend(DeviceEntity.create(device.serialNumber))
                    deviceDao.setSyncEnabled(setOf(device.serialNumber), isSyncEnabled)
                    deviceVariationDao.insertAndGetDeviceId(device.serialNumber, device.side, device.isPhoneEar)
                }
            }
            deviceMap.putAll(states)
        }
    }

    override suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int) {
        deviceDao.saveLoggedChargingSeqNo(device.serialNumber, number)
    }

    override suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int) {
        deviceDao.saveLoggedHeartRateSeqNo(device.serialNumber, number)
    }

    override suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int) {
        deviceDao.saveLoggedIntervalSeqNo(device.serialNumber, number)
    }

    override suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int) {
        deviceDao.saveLoggedUsageSeqNo(device.serialNumber, number)
    }

    override suspend fun saveSyncDate(device: DeviceInfo, syncDate: Instant) {
        deviceDao.saveSyncDate(device.serialNumber, syncDate)
    }

    override suspend fun saveSyncedSeqNo(serial: SerialNumber, seqNumbers: LastSeqNumbers) {
        // The arguments are passed in the order charging, usage, logging, heart rate. Reordering
        // them would store each number in another counter.
        deviceDao.saveSyncedSeqNo(
            serial,
            seqNumbers.chargingLastSeqNumber,
            seqNumbers.usageLastSeqNumber,
            seqNumbers.loggingLastSeqNumber,
            seqNumbers.heartRateLastSeqNumber
        )
    }

    override suspend fun setSyncDisabledForAllDevices() {
        // Disables sync for every stored device, regardless of serial.
        deviceDao.setSyncDisabledForAllDevices()
    }

    override suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant) {
        // Updating the fitting time and resetting the synced sequence numbers happen in a single
        // DAO call.
        deviceDao.updateFittingTimeAndResetSyncedSeqNumbers(device.serialNumber, fittingTime)
    }
}
