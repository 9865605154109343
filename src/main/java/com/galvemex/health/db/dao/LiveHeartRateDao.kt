/*
 * Reads live heart rate samples, each stamped with a single time and joined with the
 * device_variation row of the device that sent it. A LiveHeartRateSelect carries the sample plus
 * serial number, side and phone-ear flag. Reads can be filtered by time window, by device serials,
 * by both or by neither, and every read is ordered by time ascending. The one write declared here
 * clears the table.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.LiveHeartRateEntity
import com.galvemex.health.db.select.LiveHeartRateSelect
import java.time.Instant

@Dao
internal abstract class LiveHeartRateDao : BaseDao<LiveHeartRateEntity> {

    /**
     * Keeps samples with from <= time < to. A sample at exactly 11:00 falls in a window from 11:00
     * to 12:00, not in one from 10:00 to 11:00. An empty devices collection matches no rows.
     */
    @Transaction
    @Query("""
            SELECT      live_heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        live_heart_rate
            INNER JOIN  device_variation ON device_variation.id = live_heart_rate.device_id
            WHERE       device_variation.serial_number IN (:devices)
            AND         live_heart_rate.time >= :from
            AND         live_heart_rate.time < :to
            ORDER BY    live_heart_rate.time ASC
        """)
    abstract suspend fun getLiveHeartRateRecords(from: Instant, to: Instant, devices: Collection<String>): List<LiveHeartRateSelect>

    @Transaction
    @Query("""
            SELECT      live_heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        live_heart_rate
            INNER JOIN  device_variation ON device_variation.id = live_heart_rate.device_id
            WHERE       live_heart_rate.time >= :from
            AND         live_heart_rate.time < :to
            ORDER BY    live_heart_rate.time ASC
        """)
    abstract suspend fun getLiveHeartRateRecords(from: Instant, to: Instant): List<LiveHeartRateSelect>

    @Transaction
    @Query("""
            SELECT      live_heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        live_heart_rate
            INNER JOIN  device_variation ON device_variation.id = live_heart_rate.device_id
            WHERE       device_variation.serial_number IN (:devices)
            ORDER BY    live_heart_rate.time ASC
        """)
    abstract suspend fun getLiveHeartRateRecords(devices: Collection<String>): List<LiveHeartRateSelect>

    /**
     * Because of the inner join, samples whose device_id has no device_variation row are never
     * returned, even here with no filter.
     */
    @Transaction
    @Query("""
            SELECT      live_heart_rate.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        live_heart_rate
            INNER JOIN  device_variation ON device_variation.id = live_heart_rate.device_id
            ORDER BY    live_heart_rate.time ASC
        """)
    abstract suspend fun getLiveHeartRateRecords(): List<LiveHeartRateSelect>

    @Query("DELETE FROM live_heart_rate")
    abstract suspend fun deleteAll()
}
