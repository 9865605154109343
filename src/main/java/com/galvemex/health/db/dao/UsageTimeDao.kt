/*
 * Reads usage time records, each joined directly with the device_variation row of its device, so a
 * UsageTimeSelect carries every usage_time column plus serial number, side and phone-ear flag.
 * Reads filter by boot cycle and serial, by time window, by serials, by both or by none. Deletes
 * remove rows without a start time, all rows, or one device's rows in given boot cycles.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.UsageTimeEntity
import com.galvemex.health.db.select.UsageTimeSelect
import java.time.Instant

@Dao
internal abstract class UsageTimeDao : BaseDao<UsageTimeEntity> {

    /**
     * Returns every record of the device in that boot cycle, with no ORDER BY and so in no fixed
     * order.
     */
    @Transaction
    @Query("""
            SELECT      usage_time.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        usage_time
            INNER JOIN  device_variation ON device_variation.id = usage_time.device_id
            WHERE       usage_time.boot_cycle_id = :bootCycleId
            AND         device_variation.serial_number = :deviceSerial
        """)
    abstract suspend fun getUsageTime(bootCycleId: Long, deviceSerial: String): List<UsageTimeSelect>

    /**
     * Keeps records that overlap [from, to): time_end must be after from and time_start, if
     * present, before to. From 10:00 to 11:00 keeps a record from 10:30 to 11:30 but drops one
     * from 09:00 to 10:00. An empty devices collection returns no rows.
     */
    @Transaction
    @Query("""
            SELECT      usage_time.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        usage_time
            INNER JOIN  device_variation ON device_variation.id = usage_time.device_id
            WHERE       device_variation.serial_number IN (:devices)
            AND         usage_time.time_end > :from
            AND         (usage_time.time_start IS NULL OR usage_time.time_start < :to)
            ORDER BY    usage_time.time_end ASC
        """)
    abstract suspend fun getUsageTime(from: Instant, to: Instant, devices: Collection<String>): List<UsageTimeSelect>

    @Transaction
    @Query("""
            SELECT      usage_time.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        usage_time
            INNER JOIN  device_variation ON device_variation.id = usage_time.device_id
            WHERE       usage_time.time_end > :from
            AND         (usage_time.time_start IS NULL OR usage_time.time_start < :to)
            ORDER BY    usage_time.time_end ASC
        """)
    abstract suspend fun getUsageTime(from: Instant, to: Instant): List<UsageTimeSelect>

    @Transaction
    @Query("""
            SELECT      usage_time.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        usage_time
            INNER JOIN  device_variation ON device_variation.id = usage_time.device_id
            WHERE       device_variation.serial_number IN (:devices)
            ORDER BY    usage_time.time_end ASC
        """)
    abstract suspend fun getUsageTime(devices: Collection<String>): List<UsageTimeSelect>

    @Transaction
    @Query("""
            SELECT      usage_time.*,
                        device_variation.serial_number, device_variation.side, device_variation.is_phone_ear
            FROM        usage_time
            INNER JOIN  device_variation ON device_variation.id = usage_time.device_id
            ORDER BY    usage_time.time_end ASC
        """)
    abstract suspend fun getUsageTime(): List<UsageTimeSelect>

    /**
     * Counts exactly the rows that deleteRecordsWithoutStartTime removes.
     */
    @Query("SELECT COUNT(*) FROM usage_time WHERE time_start IS NULL")
    abstract suspend fun getNumberOfRecordsWithoutStartTime(): Int

    @Query("DELETE FROM usage_time WHERE time_start IS NULL")
    abstract suspend fun deleteRecordsWithoutStartTime()

    @Query("DELETE FROM usage_time")
    abstract suspend fun deleteAll()

    /**
     * The subquery turns the serial into every device_variation id bearing it, so records under
     * any of those ids in the listed boot cycles are deleted. An empty boot cycle list deletes
     * nothing, since IN () is false in SQLite.
     */
    @Query("""
            DELETE FROM usage_time
            WHERE       boot_cycle_id IN (:ofBootCycleIds)
            AND         device_id IN (SELECT id FROM device_variation WHERE serial_number = :deviceSerial)
        """)
    abstract suspend fun deleteByBootCycleIds(ofBootCycleIds: List<Long>, deviceSerial: String)
}
