/*
 * Reads heart rate records, each joined with the device_variation row of its device, so a
 * HeartRateSelect carries every heart_rate column plus serial number, side and phone-ear flag.
 * Queries filter by time window, by device serials, by both or by neither, and all of them order
 * by time_end ascending. The remaining members count or delete records whose time_start is NULL,
 * or clear the table.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.db.select.HeartRateSelect
import java.time.Instant

@Dao
internal abstract class HeartRateDao : BaseDao<HeartRateEntity> {

    /**
     * Unlike the interval-based DAOs, only time_end is tested, against the half-open window [from,
     * to). A record ending at 10:00 falls in the window from 10:00 to 11:00 and not in one ending
     * at 10:00, so back-to-back windows never share a record. An empty devices collection returns
     * nothing.
     */
    @Transaction
    @Query("""
            SELECT      heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        heart_rate
            INNER JOIN  device_variation ON device_variation.id = heart_rate.device_id
            WHERE       device_variation.serial_number IN (:devices)
            AND         heart_rate.time_end >= :from
            AND         heart_rate.time_end < :to
            ORDER BY    heart_rate.time_end ASC
        """)
    abstract suspend fun getHeartRate(from: Instant, to: Instant, devices: Collection<String>): List<HeartRateSelect>

    @Transaction
    @Query("""
            SELECT      heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        heart_rate
            INNER JOIN  device_variation ON device_variation.id = heart_rate.device_id
            WHERE       heart_rate.time_end >= :from
            AND         heart_rate.time_end < :to
            ORDER BY    heart_rate.time_end ASC
        """)
    abstract suspend fun getHeartRate(from: Instant, to: Instant): List<HeartRateSelect>

    @Transaction
    @Query("""
            SELECT      heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        heart_rate
            INNER JOIN  device_variation ON device_variation.id = heart_rate.device_id
            WHERE       device_variation.serial_number IN (:devices)
            ORDER BY    heart_rate.time_end ASC
        """)
    abstract suspend fun getHeartRate(devices: Collection<String>): List<HeartRateSelect>

    @Transaction
    @Query("""
            SELECT      heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        heart_rate
            INNER JOIN  device_variation ON device_variation.id = heart_rate.device_id
            ORDER BY    heart_rate.time_end ASC
        """)
    abstract suspend fun getHeartRate(): List<HeartRateSelect>

    /**
     * Counts exactly the rows that deleteRecordsWithoutStartTime removes.
     */
    @Query("SELECT COUNT(*) FROM heart_rate WHERE time_start IS NULL")
    abstract suspend fun getNumberOfRecordsWithoutStartTime(): Int

    @Query("DELETE FROM heart_rate WHERE time_start IS NULL")
    abstract suspend fun deleteRecordsWithoutStartTime()

    @Query("DELETE FROM heart_rate")
    abstract suspend fun deleteAll()
}
