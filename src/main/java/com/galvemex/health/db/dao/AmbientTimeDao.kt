/*
 * Reads ambient-environment durations per log interval together with the interval's device, and
 * deletes them by interval. The boot-cycle read returns only ambient columns, while the other four
 * also add one summed streaming_duration column from streaming_time, picked up through a left
 * outer join so intervals with no streaming row still appear. Those four share one SELECT and
 * differ only in filtering by time window, devices, both or neither, always sorted by
 * log_interval.time_end ascending. The alias and the zero default come from the file's constants,
 * spliced into the query text.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.galvemex.health.db.entity.AmbientTimeEntity
import com.galvemex.health.db.select.AmbientTimeBaseSelect
import com.galvemex.health.db.select.AmbientTimeSelect

import annotation.DebugOnly

import java.time.Instant

/**
 * DB column streaming_duration alias
 */
const val STREAMING_DURATION = "streaming_duration"

/**
 * Default value used when the summed streaming time is null
 */
private const val STREAMING_DURATION_DEFAULT_VALUE = 0

/**
 * Room generates the implementation; generic insert, update and delete for AmbientTimeEntity come
 * from BaseDao.
 */
@Dao
internal abstract class AmbientTimeDao : BaseDao<AmbientTimeEntity> {

    /**
     * The boot_cycle join adds no columns and only drops intervals whose boot cycle row is
     * missing; no ORDER BY is given, so row order is not defined.
     */
    @Transaction
    @Query("""
            SELECT      ambient_time.speech_in_quiet, 
                        ambient_time.quiet, 
                        ambient_time.speech_in_noise,
                        ambient_time.noise, 
                        ambient_time.reverberant_speech,
                        ambient_time.in_car, 
                        ambient_time.music, 
                        ambient_time.input_level,
                        log_interval.*,
                        device_variation.serial_number, 
                        device_variation.side, 
                        device_variation.is_phone_ear
            FROM        log_interval
            INNER JOIN  ambient_time ON ambient_time.interval_id = log_interval.id
            INNER JOIN  boot_cycle ON boot_cycle.id = log_interval.boot_cycle_id
            INNER JOIN  device_variation ON device_variation.id = log_interval.device_id
            WHERE       log_interval.boot_cycle_id = :ofBootCycle
            AND         device_variation.serial_number = :ofDevice
            AND         log_interval.id NOT IN (:intervalsToIgnoreIds)
        """)
    /**
     * Returns the base select without streaming time; intervals listed in intervalsToIgnoreIds are
     * left out and the device is matched by serial number.
     */
    abstract suspend fun getAmbientTime(ofBootCycle: Long, ofDevice: String, intervalsToIgnoreIds: List<Long>): List<AmbientTimeBaseSelect>

    /**
     * The streaming sum follows SQL NULL rules: one NULL addend makes the whole sum NULL, and
     * COALESCE then yields 0. With media_streamer 30, bt_a2dp 20 and the rest 0 the column is 50;
     * with no streaming_time row, or with roger_school NULL, it is 0. The $ references work inside
     * an annotation only because both names are const val, keeping the query a compile-time
     * constant.
     */
    @Transaction
    @Query("""
            SELECT
                ambient_time.speech_in_quiet, 
                ambient_time.quiet, 
                ambient_time.speech_in_noise,
                ambient_time.noise, 
                ambient_time.reverberant_speech,
                ambient_time.in_car, 
                ambient_time.music, 
                ambient_time.input_level,
                COALESCE(
                    streaming_time.media_streamer           +   
                    streaming_time.bt_a2dp                  + 
                    streaming_time.bt_hfp_phone             +
                    streaming_time.bt_hfp_voice_assistance  + 
                    streaming_time.roger_school             +   
                    streaming_time.roger_adult              + 
                    streaming_time.airstream_mic,
                    $STREAMING_DURATION_DEFAULT_VALUE
                ) AS $STREAMING_DURATION,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                ambient_time
            INNER JOIN
                log_interval on ambient_time.interval_id = log_interval.id
            LEFT OUTER JOIN
                streaming_time on streaming_time.interval_id = log_interval.id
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
     * Keeps intervals overlapping [from, till): ending after from and either starting before till
     * or having no start; devices holds serial numbers.
     */
    abstract suspend fun getAmbientTime(from: Instant, till: Instant, devices: Set<String>): List<AmbientTimeSelect>

    /**
     * Same window test and streaming sum as the device-filtered overload, over every device.
     */
    @Transaction
    @Query("""
            SELECT
                ambient_time.speech_in_quiet, 
                ambient_time.quiet, 
                ambient_time.speech_in_noise,
                ambient_time.noise, 
                ambient_time.reverberant_speech,
                ambient_time.in_car, 
                ambient_time.music, 
                ambient_time.input_level,
                COALESCE(
                    streaming_time.media_streamer           +   
                    streaming_time.bt_a2dp                  + 
                    streaming_time.bt_hfp_phone             +
                    streaming_time.bt_hfp_voice_assistance  + 
                    streaming_time.roger_school             +   
                    streaming_time.roger_adult              + 
                    streaming_time.airstream_mic,
                    $STREAMING_DURATION_DEFAULT_VALUE
                ) AS $STREAMING_DURATION,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                ambient_time
            INNER JOIN
                log_interval on ambient_time.interval_id = log_interval.id
            LEFT OUTER JOIN
                streaming_time on streaming_time.interval_id = log_interval.id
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
    /**
     * With from 08:00 and till 09:00, an interval 07:50–08:05 is kept, while one ending exactly at
     * 08:00 or starting exactly at 09:00 is not.
     */
    abstract suspend fun getAmbientTime(from: Instant, till: Instant): List<AmbientTimeSelect>

    /**
     * No time bounds: all intervals on the given devices, with their streaming sums.
     */
    @Transaction
    @Query("""
            SELECT
                ambient_time.speech_in_quiet, 
                ambient_time.quiet, 
                ambient_time.speech_in_noise,
                ambient_time.noise, 
                ambient_time.reverberant_speech,
                ambient_time.in_car, 
                ambient_time.music, 
                ambient_time.input_level,
                COALESCE(
                    streaming_time.media_streamer           +   
                    streaming_time.bt_a2dp                  + 
                    streaming_time.bt_hfp_phone             +
                    streaming_time.bt_hfp_voice_assistance  + 
                    streaming_time.roger_school             +   
                    streaming_time.roger_adult              + 
                    streaming_time.airstream_mic,
                    $STREAMING_DURATION_DEFAULT_VALUE
                ) AS $STREAMING_DURATION,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                ambient_time
            INNER JOIN
                log_interval on ambient_time.interval_id = log_interval.id
            LEFT OUTER JOIN
                streaming_time on streaming_time.interval_id = log_interval.id
            INNER JOIN
                device_variation on device_variation.id = log_interval.device_id
            WHERE 
                device_variation.serial_number IN (:devices)
            ORDER BY 
                log_interval.time_end 
            ASC
        """)
    /**
     * Renaming STREAMING_DURATION renames the alias in all four queries at once, and the result
     * class must still find a column by that name.
     */
    abstract suspend fun getAmbientTime(devices: Set<String>): List<AmbientTimeSelect>

    /**
     * Returns every ambient row that has an interval and a device row; ambient rows lacking a
     * streaming row still appear, with 0 streaming time.
     */
    @Transaction
    @Query("""
            SELECT
                ambient_time.speech_in_quiet, 
                ambient_time.quiet, 
                ambient_time.speech_in_noise,
                ambient_time.noise, 
                ambient_time.reverberant_speech,
                ambient_time.in_car, 
                ambient_time.music, 
                ambient_time.input_level,
                COALESCE(
                    streaming_time.media_streamer           +   
                    streaming_time.bt_a2dp                  + 
                    streaming_time.bt_hfp_phone             +
                    streaming_time.bt_hfp_voice_assistance  + 
                    streaming_time.roger_school             +   
                    streaming_time.roger_adult              + 
                    streaming_time.airstream_mic,
                    $STREAMING_DURATION_DEFAULT_VALUE
                ) AS $STREAMING_DURATION,
                log_interval.*,
                device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM 
                ambient_time
            INNER JOIN
                log_interval on ambient_time.interval_id = log_interval.id
            LEFT OUTER JOIN
                streaming_time on streaming_time.interval_id = log_interval.id
            INNER JOIN
                device_variation on device_variation.id = log_interval.device_id
            ORDER BY 
                log_interval.time_end 
            ASC
        """)
    abstract suspend fun getAmbientTime(): List<AmbientTimeSelect>

    /**
     * Counts ambient_time rows straight from the table, including any that the joined reads would
     * drop.
     */
    @DebugOnly
    @Query("""
            SELECT COUNT(*) FROM ambient_time
        """)
    abstract suspend fun getCount(): Int

    /**
     * Deletes only the ambient rows tied to these interval ids; log_interval and streaming_time
     * rows are not touched by this statement.
     */
    @Query("""
            DELETE
            FROM    ambient_time
            WHERE   interval_id IN (:intervalIds)
        """)
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}
