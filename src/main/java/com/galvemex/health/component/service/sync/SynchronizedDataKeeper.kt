/*
 * Collects per-device sync results in memory until they are persisted together. Each stash
 * overload writes one kind of value into its own map under a shared mutex, and a later stash for
 * the same DeviceInfo replaces the earlier value. Getters read the maps directly. store takes the
 * same mutex and runs syncStore and then clear inside one executeSuspend transaction, so the maps
 * are emptied only after syncStore returns without throwing.
 */
package com.galvemex.health.component.service.sync

import androidx.annotation.VisibleForTesting
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.storage.reader.DataStorage
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SynchronizedDataKeeper(
    internal val dataStorage: DataStorage,
    private val transactionExecutor: TransactionExecutor,
) {

    /**
     * All five maps are keyed by DeviceInfo, so one device can have entries in some maps and none
     * in others.
     */
    internal val bootCyclesStash = mutableMapOf<DeviceInfo, List<BootCycle>>()
    internal val healthRecordsStash = mutableMapOf<DeviceInfo, HealthLogs>()
    internal val lastSyncDatesStash = mutableMapOf<DeviceInfo, Instant>()
    internal val lastSeqNumbersStash = mutableMapOf<DeviceInfo, LastSeqNumbers>()
    internal val currentIntervalMeasurementsStash = mutableMapOf<DeviceInfo, CurrentIntervalMeasurements>()
    /**
     * Kotlin's Mutex is not reentrant, so clear takes no lock of its own; store calls it while
     * already holding this mutex.
     */
    private val keeperMutex = Mutex()

    suspend fun stash(
        deviceInfo: DeviceInfo,
        bootCycles: List<BootCycle>,
    ) {
        keeperMutex.withLock {
            bootCyclesStash[deviceInfo] = bootCycles
        }
    }

    suspend fun stash(
        deviceInfo: DeviceInfo,
        records: HealthLogs,
    ) {
        keeperMutex.withLock {
            healthRecordsStash[deviceInfo] = records
        }
    }

    suspend fun stash(
        deviceInfo: DeviceInfo,
        lastSyncDate: Instant,
    ) {
        keeperMutex.withLock {
            lastSyncDatesStash[deviceInfo] = lastSyncDate
        }
    }

    suspend fun stash(
        deviceInfo: DeviceInfo,
        lastSeqNumbers: LastSeqNumbers,
    ) {
        keeperMutex.withLock {
            lastSeqNumbersStash[deviceInfo] = lastSeqNumbers
        }
    }

    suspend fun stash(
        deviceInfo: DeviceInfo,
        currentIntervalMeasurements: CurrentIntervalMeasurements,
    ) {
        keeperMutex.withLock {
            currentIntervalMeasurementsStash[deviceInfo] = currentIntervalMeasurements
        }
    }

    /**
     * Returns null when no boot cycles were stashed for the device since the last clear.
     */
    fun getSynchronizedBootCycles(deviceInfo: DeviceInfo): List<BootCycle>? {
        return bootCyclesStash[deviceInfo]
    }

    /**
     * Unlike the other getters, getValue throws NoSuchElementException when no records were
     * stashed for the device, so records must be stashed before this is called.
     */
    fun getSynchronizedHealthRecords(deviceInfo: DeviceInfo): HealthLogs {
        return healthRecordsStash.getValue(deviceInfo)
    }

    @VisibleForTesting
    fun getSynchronizedLastSyncDate(deviceInfo: DeviceInfo): Instant? {
        return lastSyncDatesStash[deviceInfo]
    }

    @VisibleForTesting
    fun getSynchronizedLastSeqNumbers(deviceInfo: DeviceInfo): LastSeqNumbers? {
        return lastSeqNumbersStash[deviceInfo]
    }

    @VisibleForTesting
    fun getCurrentIntervalMeasurement(deviceInfo: DeviceInfo): CurrentIntervalMeasurements? {
        return currentIntervalMeasurementsStash[deviceInfo]
    }

    /**
     * If syncStore throws, clear is skipped and the stashed data stays in memory, while withLock
     * still releases the mutex.
     */
    suspend fun store() {
        keeperMutex.withLock {
            // Persists the stashed data in a single transaction
            transactionExecutor.executeSuspend {
                syncStore()
                clear()
            }
        }
    }

    /**
     * Empties all five maps at once, so every kind of value for every device is dropped together.
     */
    internal fun clear() {
        bootCyclesStash.clear()
        healthRecordsStash.clear()
        lastSyncDatesStash.clear()
        lastSeqNumbersStash.clear()
        currentIntervalMeasurementsStash.clear()
    }
}
