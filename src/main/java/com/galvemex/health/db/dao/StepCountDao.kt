/*
 * Reads step counts by joining each log_interval row with its step_count row and with the
 * device_variation row of the logging device. Each StepCountSelect has the low, medium and high
 * activity columns, every log_interval column and the device's serial number, side and phone-ear
 * flag. The inner joins drop intervals without a step_count row or a device_variation row. Reads
 * filter by boot cycle, by time window, by device serials, by both or by none. The one write
 * declared here is deleteByIntervalIds.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.StepCountEntity
import com.galvemex.health.db.select.StepCountSelect
import java.time.Instant

@Dao
internal abstract class StepCountDao : BaseDao<StepCountEntity> {

    /**
     * Returns one device's intervals in one boot cycle minus the listed ids, in no fixed order
     * since there is no ORDER BY. An empty ignore list becomes NOT IN (), which SQLite counts as
     * true, so every interval is kept.
     */
    @Transaction
    @Query("""
            SELECT      step_count.low_activity, step_count.medium_activity, step_count.high_activity,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  step_count ON step_count.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.boot_cycle_id = :bootCycleId
            AND         device_variation.serial_number = :device
            AND         log_interval.id NOT IN (:intervalIdsToIgnore)
        """)
    abstract suspend fun getStepCount(bootCycleId: Long, device: String, intervalIdsToIgnore: List<Long>): List<StepCountSelect>

    /**
     * Keeps an interval if it overlaps the half-open window [from, to): it must end after from
     * and, when it has a start, start before to. Example: from 10:00 to 11:00 keeps 10:55 to
     * 11:05, drops one ending at 10:00, and keeps one with no start that ends at 10:30. An empty
     * devices collection yields nothing.
     */
    @Transaction
    @Query("""
            SELECT      step_count.low_activity, step_count.medium_activity, step_count.high_activity,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  step_count ON step_count.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       device_variation.serial_number IN (:devices)
            AND         log_interval.time_end > :from
            AND         (log_interval.time_start IS NULL OR log_interval.time_start < :to)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStepCount(from: Instant, to: Instant, devices: Collection<String>): List<StepCountSelect>

    @Transaction
    @Query("""
            SELECT      step_count.low_activity, step_count.medium_activity, step_count.high_activity,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  step_count ON step_count.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.time_end > :from
            AND         (log_interval.time_start IS NULL OR log_interval.time_start < :to)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStepCount(from: Instant, to: Instant): List<StepCountSelect>

    @Transaction
    @Query("""
            SELECT      step_count.low_activity, step_count.medium_activity, step_count.high_activity,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  step_count ON step_count.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       device_variation.serial_number IN (:devices)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStepCount(devices: Collection<String>): List<StepCountSelect>

    /**
     * Has no filter: every interval with step data across all devices, oldest end first.
     */
    @Transaction
    @Query("""
            SELECT      step_count.low_activity, step_count.medium_activity, step_count.high_activity,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  step_count ON step_count.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStepCount(): List<StepCountSelect>

    /**
     * Deletes step_count rows only; the matching log_interval rows are left in place.
     */
    @Query("DELETE FROM step_count WHERE interval_id IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}
