/*
 * Keeps per-device sync state in the device table: whether sync is enabled, the fitting time, the
 * last sync date, and two sets of four sequence numbers, one set for logged data and one for
 * synced data. Logged numbers advance one log kind at a time. Synced numbers are written together
 * and reset to -1 when a new fitting time is saved. The writes are UPDATE statements, so they
 * change nothing unless a row for the serial number already exists, for example one inserted
 * through BaseDao.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.DeviceEntity
import com.galvemex.health.db.entity.SeqNumbers
import com.galvemex.health.db.select.DeviceSyncDateSelect
import com.galvemex.health.db.select.DeviceSyncEnabledSelect
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
internal abstract class DeviceDao : BaseDao<DeviceEntity> {

    /**
     * Serials without a row are skipped silently, and an empty set updates nothing.
     */
    @Query("UPDATE device SET is_sync_enabled = :isEnabled WHERE serial_number IN (:devices)")
    abstract suspend fun setSyncEnabled(devices: Set<String>, isEnabled: Boolean)

    /**
     * Writes 0 because SQLite stores booleans as integers.
     */
    @Query("UPDATE device SET is_sync_enabled = 0")
    abstract suspend fun setSyncDisabledForAllDevices()

    /**
     * Only devices that have a row appear in the result.
     */
    @Query("SELECT serial_number, is_sync_enabled FROM device WHERE serial_number IN (:devices)")
    abstract suspend fun getSyncEnabledStates(devices: Set<String>): List<DeviceSyncEnabledSelect>

    /**
     * Null both for an unknown device and for a device whose fitting_time is NULL.
     */
    @Query("SELECT fitting_time FROM device WHERE serial_number = :device")
    abstract suspend fun getDeviceFittingTime(device: String): Instant?

    @Query("""
            SELECT  serial_number, last_sync_date
            FROM    device
            WHERE   serial_number IN (:devices)
            AND     last_sync_date IS NOT NULL
        """)
    /**
     * Devices that were never synced are filtered out, so the result may be shorter than the input
     * set.
     */
    abstract suspend fun getDevicesWithLastSyncDate(devices: Set<String>): List<DeviceSyncDateSelect>

    @Query("""
            SELECT  serial_number, last_sync_date
            FROM    device
            WHERE   serial_number IN (:devices)
            AND     last_sync_date IS NOT NULL
        """)
    /**
     * Room re-runs this query on every write to the device table, even to unrelated columns.
     */
    abstract fun getDevicesWithLastSyncDateFlow(devices: Set<String>): Flow<List<DeviceSyncDateSelect>>

    /**
     * Emits only when the sync dates actually change, not on every write to the table.
     */
    fun getDevicesWithLastSyncDateFlowDistinct(devices: Set<String>): Flow<List<DeviceSyncDateSelect>> =
        getDevicesWithLastSyncDateFlow(devices).distinctUntilChanged()

    /**
     * Null for an unknown device or for a device that was never synced.
     */
    @Query("SELECT last_sync_date FROM device WHERE serial_number = :device")
    abstract suspend fun getLastSyncDateOfDevice(device: String): Instant?

    @Query("UPDATE device SET last_sync_date = :syncDate WHERE serial_number = :device")
    abstract suspend fun saveSyncDate(device: String, syncDate: Instant)

    /**
     * The aliases rename the logged_* columns to the names SeqNumbers expects, so the same type
     * serves both the logged and the synced query.
     */
    @Query("""
            SELECT  logged_usage_seq_no AS usage_seq_no,
                    logged_charging_seq_no AS charging_seq_no,
                    logged_interval_seq_no AS interval_seq_no,
                    logged_heart_rate_seq_no AS heart_rate_seq_no
            FROM    device
            WHERE   serial_number = :device
        """)
    abstract suspend fun getLoggedSeqNumbers(device: String): SeqNumbers?

    @Query("""
            SELECT  synced_usage_seq_no AS usage_seq_no,
                    synced_charging_seq_no AS charging_seq_no,
                    synced_interval_seq_no AS interval_seq_no,
                    synced_heart_rate_seq_no AS heart_rate_seq_no
            FROM    device
            WHERE   serial_number = :device
        """)
    /**
     * Same mapping as getLoggedSeqNumbers, over the synced_* columns. Null when the device has no
     * row.
     */
    abstract suspend fun getSyncedSeqNumbers(device: String): SeqNumbers?

    @Query("UPDATE device SET logged_charging_seq_no = :number WHERE serial_number = :device")
    abstract suspend fun saveLoggedChargingSeqNo(device: String, number: Int)

    /**
     * Each logged counter has its own setter, so one log kind can advance without touching the
     * others.
     */
    @Query("UPDATE device SET logged_usage_seq_no = :number WHERE serial_number = :device")
    abstract suspend fun saveLoggedUsageSeqNo(device: String, number: Int)

    @Query("UPDATE device SET logged_interval_seq_no = :number WHERE serial_number = :device")
    abstract suspend fun saveLoggedIntervalSeqNo(device: String, number: Int)

    @Query("UPDATE device SET logged_heart_rate_seq_no = :number WHERE serial_number = :device")
    abstract suspend fun saveLoggedHeartRateSeqNo(device: String, number: Int)

    /**
     * The parameter names differ from the column names: logging is written to
     * synced_interval_seq_no.
     */
    @Query("""
            UPDATE  device
            SET     synced_charging_seq_no = :charging,
                    synced_usage_seq_no = :usage,
                    synced_interval_seq_no = :logging,
                    synced_heart_rate_seq_no = :heartRate
            WHERE   serial_number = :device
        """)
    /**
     * All four synced numbers change in one statement, so a reader never sees them half updated.
     */
    abstract suspend fun saveSyncedSeqNo(device: String, charging: Int, usage: Int, logging: Int, heartRate: Int)

    /**
     * A new fitting restarts the device logs, so the synced sequence numbers go back to -1.
     */
    @Query("""
            UPDATE  device
            SET     fitting_time = :fittingTime,
                    synced_charging_seq_no = -1,
                    synced_usage_seq_no = -1,
                    synced_interval_seq_no = -1,
                    synced_heart_rate_seq_no = -1
            WHERE   serial_number = :device
        """)
    abstract suspend fun updateFittingTimeAndResetSyncedSeqNumbers(device: String, fittingTime: Instant)
}
