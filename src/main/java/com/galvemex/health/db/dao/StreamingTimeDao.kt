/*
 * Reads per-interval streaming time by joining each log_interval row with its streaming_time row
 * and with the device_variation row of the logging device. Each StreamingTimeSelect holds the
 * seven streaming columns, every log_interval column and the device's serial number, side and
 * phone-ear flag. The inner joins leave out intervals with no streaming_time or device_variation
 * row. Reads can be narrowed by boot cycle, by time window, by device serials, by window plus
 * serials, or not at all. The one write declared here deletes by interval id.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.StreamingTimeEntity
import com.galvemex.health.db.select.StreamingTimeSelect
import java.time.Instant

@Dao
internal abstract class StreamingTimeDao : BaseDao<StreamingTimeEntity> {

    /**
     * Returns one device's intervals in one boot cycle, leaving out the ids in
     * intervalIdsToIgnore. There is no ORDER BY, so callers get no ordering guarantee. Passing an
     * empty list gives NOT IN (), which SQLite evaluates as true, so nothing is excluded.
     */
    @Transaction
    @Query("""
            SELECT      streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone, streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school, streaming_time.roger_adult, streaming_time.airstream_mic,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  streaming_time ON streaming_time.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.boot_cycle_id = :bootCycleId
            AND         device_variation.serial_number = :device
            AND         log_interval.id NOT IN (:intervalIdsToIgnore)
        """)
    abstract suspend fun getStreamingTime(bootCycleId: Long, device: String, intervalIdsToIgnore: List<Long>): List<StreamingTimeSelect>

    /**
     * Tests the half-open window [from, to): time_end must exceed from, and time_start, unless
     * NULL, must be before to. With from 10:00 and to 11:00, an interval from 10:50 to 11:10 is
     * included. One from 11:00 to 11:10 is not, because 11:00 < 11:00 fails. A start-less one
     * ending at 10:20 is included. An empty devices collection returns nothing.
     */
    @Transaction
    @Query("""
            SELECT      streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone, streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school, streaming_time.roger_adult, streaming_time.airstream_mic,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  streaming_time ON streaming_time.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       device_variation.serial_number IN (:devices)
            AND         log_interval.time_end > :from
            AND         (log_interval.time_start IS NULL OR log_interval.time_start < :to)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStreamingTime(from: Instant, to: Instant, devices: Collection<String>): List<StreamingTimeSelect>

    @Transaction
    @Query("""
            SELECT      streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone, streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school, streaming_time.roger_adult, streaming_time.airstream_mic,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  streaming_time ON streaming_time.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.time_end > :from
            AND         (log_interval.time_start IS NULL OR log_interval.time_start < :to)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStreamingTime(from: Instant, to: Instant): List<StreamingTimeSelect>

    /**
     * Filters by serial only and orders by time_end ascending, so rows of different devices
     * interleave by end time.
     */
    @Transaction
    @Query("""
            SELECT      streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone, streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school, streaming_time.roger_adult, streaming_time.airstream_mic,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  streaming_time ON streaming_time.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       device_variation.serial_number IN (:devices)
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStreamingTime(devices: Collection<String>): List<StreamingTimeSelect>

    @Transaction
    @Query("""
            SELECT      streaming_time.media_streamer, streaming_time.bt_a2dp, streaming_time.bt_hfp_phone, streaming_time.bt_hfp_voice_assistance, streaming_time.roger_school, streaming_time.roger_adult, streaming_time.airstream_mic,
                        log_interval.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  streaming_time ON streaming_time.interval_id = log_interval.id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            ORDER BY    log_interval.time_end ASC
        """)
    abstract suspend fun getStreamingTime(): List<StreamingTimeSelect>

    /**
     * Removes streaming_time rows for these interval ids; their log_interval rows stay. An empty
     * list deletes nothing, because IN () is false in SQLite.
     */
    @Query("DELETE FROM streaming_time WHERE interval_id IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}
