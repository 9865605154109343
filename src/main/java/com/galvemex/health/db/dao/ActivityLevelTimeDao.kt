/*
 * Reads activity-level durations joined with their log interval and device, and deletes them by
 * interval. Each read joins activity_level_time to log_interval on interval_id and to
 * device_variation on device_id, so an interval missing either row is left out. The reads differ
 * only in filtering: by boot cycle and device, by time window and devices, by time window alone,
 * by devices alone, or none. All reads except the boot-cycle one sort by log_interval.time_end
 * ascending.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.galvemex.health.db.entity.ActivityLevelTimeEntity
import com.galvemex.health.db.select.ActivityTimeSelect

import annotation.DebugOnly

import java.time.Instant

/**
 * Room generates the implementation; insert, update and delete for ActivityLevelTimeEntity come
 * from BaseDao.
 */
@Dao
internal abstract class ActivityLevelTimeDao : BaseDao<ActivityLevelTimeEntity> {

    /**
     * The boot_cycle join contributes no columns; it only drops intervals whose boot_cycle_id has
     * no matching boot_cycle row. With no ORDER BY, row order is not defined.
     */
    @Transaction
    @Query("""
            SELECT      activity_level_time.no_activity,
                        activity_level_time.low_activity, 
                        activity_level_time.medium_activity, 
                        activity_level_time.high_activity, 
                        activity_level_time.off_body_detection, 
                        activity_level_time.recumbent_position,
                        activity_level_time.upright_position,
                        log_interval.*,
                        device_variation.serial_number,
                        device_variation.side,
                        device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  activity_level_time ON activity_level_time.interval_id = log_interval.id
            INNER JOIN  boot_cycle ON boot_cycle.id = log_interval.boot_cycle_id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.boot_cycle_id = :ofBootCycle
            AND         device_variation.serial_number = :ofDevice
            AND         log_interval.id NOT IN (:intervalsToIgnoreIds)
        """)
    /**
     * Rows whose log_interval id appears in intervalsToIgnoreIds are excluded; the device is
     * matched by serial number, not by row id.
     */
    abstract suspend fun getActivityTime(ofBootCycle: Long, ofDevice: String, intervalsToIgnoreIds: List<Long>): List<ActivityTimeSelect>

    /**
     * Keeps intervals that overlap the half-open window [from, till): the interval must end after
     * from and either start before till or have no start at all. With from 10:00 and till 11:00,
     * 09:30–10:15 is kept, 09:00–10:00 is dropped because its end is not after from, 11:00–11:30
     * is dropped, and an interval with a null start ending 10:20 is kept.
     */
    @Transaction
    @Query("""
            SELECT
                activity_level_time.no_activity, activity_level_time.low_activity, 
                activity_level_time.medium_activity, activity_level_time.high_activity, 
                activity_level_time.off_body_detection, activity_level_time.recumbent_position,
                activity_level_time.upright_position,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                log_interval
            INNER JOIN
                activity_level_time on activity_level_time.interval_id = log_interval.id
            INNER JOIN
                device_variation on device_variation.id = log_interval.device_id
            WHERE
                device_variation.serial_number in (:devices)
            AND
                log_interval.time_end > :from
            AND 
                (log_interval.time_start IS NULL OR log_interval.time_start < :till)
            ORDER BY 
                log_interval.time_end 
            ASC
        """)
    /**
     * devices holds serial numbers; only intervals on one of those devices are returned.
     */
    abstract suspend fun getActivityTime(from: Instant, till: Instant, devices: Set<String>): List<ActivityTimeSelect>

    /**
     * Same window test as the device-filtered overload, applied to every device.
     */
    @Transaction
    @Query("""
            SELECT
                activity_level_time.no_activity, activity_level_time.low_activity, 
                activity_level_time.medium_activity, activity_level_time.high_activity, 
                activity_level_time.off_body_detection, activity_level_time.recumbent_position,
                activity_level_time.upright_position,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                log_interval
            INNER JOIN
                activity_level_time on activity_level_time.interval_id = log_interval.id
            INNER JOIN
                device_variation on device_variation.id = log_interval.device_id
            WHERE
                log_interval.time_end > :from
            AND 
                (log_interval.time_start IS NULL OR log_interval.time_start < :till)
            ORDER BY 
                log_interval.time_end 
            ASC
        """)
    abstract suspend fun getActivityTime(from: Instant, till: Instant): List<ActivityTimeSelect>

    /**
     * No time bounds: every interval on the given devices, earliest end first.
     */
    @Transaction
    @Query("""
            SELECT
                activity_level_time.no_activity, activity_level_time.low_activity, 
                activity_level_time.medium_activity, activity_level_time.high_activity, 
                activity_level_time.off_body_detection, activity_level_time.recumbent_position,
                activity_level_time.upright_position,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                log_interval
            INNER JOIN
                activity_level_time on activity_level_time.interval_id = log_interval.id
            INNER JOIN
                device_variation on device_variation.id = log_interval.device_id
            WHERE 
                device_variation.serial_number IN (:devices)
            ORDER BY 
                log_interval.time_end 
            ASC
        """)
    abstract suspend fun getActivityTime(devices: Set<String>): List<ActivityTimeSelect>

    /**
     * Returns every activity row that has both an interval row and a device row.
     */
    @Transaction
    @Query("""
            SELECT
                activity_level_time.no_activity, activity_level_time.low_activity, 
                activity_level_time.medium_activity, activity_level_time.high_activity, 
                activity_level_time.off_body_detection, activity_level_time.recumbent_position,
                activity_level_time.upright_position,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                log_interval
            INNER JOIN
                activity_level_time on activity_level_time.interval_id = log_interval.id
            INNER JOIN
                device_variation on device_variation.id = log_interval.device_id
            ORDER BY 
                log_interval.time_end 
            ASC
        """)
    abstract suspend fun getActivityTime(): List<ActivityTimeSelect>
    /**
     * Counts activity_level_time rows directly, so rows without an interval or device are counted
     * too, unlike the reads above.
     */
    @DebugOnly
    @Query("""
            SELECT COUNT(*) FROM activity_level_time
        """)
    abstract suspend fun getCount(): Int

    /**
     * Removes only the activity rows for these intervals; the log_interval rows themselves are not
     * deleted by this statement.
     */
    @Query("""
            DELETE
            FROM    activity_level_time
            WHERE   interval_id IN (:intervalIds)
        """)
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}
