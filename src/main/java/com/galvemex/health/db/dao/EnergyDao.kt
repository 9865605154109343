/*
 * Reads energy figures by joining each log_interval row with its energy row and with the
 * device_variation row of the device that logged it. Each EnergySelect holds the energy columns,
 * every log_interval column and the device's serial number, side and phone-ear flag. The inner
 * joins drop any interval that has no energy row or no device_variation row. Reads can be narrowed
 * by boot cycle, by time window, by device serials, by both, or not at all. The one write declared
 * here is deleteByIntervalIds.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.EnergyEntity
import com.galvemex.health.db.select.EnergySelect
import java.time.Instant

@Dao
internal abstract class EnergyDao : BaseDao<EnergyEntity> {

    /**
     * Selects one device's intervals in one boot cycle, skipping the given interval ids. With no
     * ORDER BY, the row order is whatever SQLite returns. An empty ignore list expands to NOT IN
     * (), which SQLite treats as true for every row, so nothing is skipped.
     */
    @Transaction
    @Query("""
            SELECT      energy.normal, energy.resting, energy.exercise_automatic, energy.exercise_manual, energy.active,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  energy ON energy.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.boot_cycle_id = :bootCycleId
            AND         device_variation.serial_number = :device
            AND         log_interval.id NOT IN (:intervalIdsToIgnore)
        """)
    abstract suspend fun getEnergyRecords(bootCycleId: Long, device: String, intervalIdsToIgnore: List<Long>): List<EnergySelect>

    /**
     * Keeps intervals that overlap the half-open window [from, to), so one ending exactly at from
     * is left out. One with a null time_start passes on its end alone. Example: an interval from
     * 09:50 to 10:10 matches from 10:00 to 11:00 because 10:10 > 10:00 and 09:50 < 11:00. An empty
     * devices collection returns no rows.
     */
    @Transaction
    @Query("""
            SELECT      energy.normal, energy.resting, energy.exercise_automatic, energy.exercise_manual, energy.active,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  energy ON energy.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       device_variation.serial_number IN (:devices)
            AND         log_interval.time_end > :from
            AND         (log_interval.time_start IS NULL OR log_interval.time_start < :to)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getEnergyRecords(from: Instant, to: Instant, devices: Collection<String>): List<EnergySelect>

    /**
     * Same window rule as the overload above, applied across all devices.
     */
    @Transaction
    @Query("""
            SELECT      energy.normal, energy.resting, energy.exercise_automatic, energy.exercise_manual, energy.active,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  energy ON energy.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.time_end > :from
            AND         (log_interval.time_start IS NULL OR log_interval.time_start < :to)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getEnergyRecords(from: Instant, to: Instant): List<EnergySelect>

    @Transaction
    @Query("""
            SELECT      energy.normal, energy.resting, energy.exercise_automatic, energy.exercise_manual, energy.active,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  energy ON energy.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       device_variation.serial_number IN (:devices)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getEnergyRecords(devices: Collection<String>): List<EnergySelect>

    @Transaction
    @Query("""
            SELECT      energy.normal, energy.resting, energy.exercise_automatic, energy.exercise_manual, energy.active,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  energy ON energy.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getEnergyRecords(): List<EnergySelect>

    /**
     * Removes only energy rows; the log_interval rows they pointed to stay.
     */
    @Query("DELETE FROM energy WHERE interval_id IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}
