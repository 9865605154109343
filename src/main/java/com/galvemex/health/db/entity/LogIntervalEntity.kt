package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

/**
 * Stores an interval's metadata, i.e. boot cycle ID, time since boot, duration, sequence number,
 * and its reconstructed time.
 */
@Entity(
    tableName = LogIntervalEntity.TABLE_NAME,
    indices = [Index(value = [LogIntervalEntity.COLUMN_BOOT_CYCLE_ID, LogIntervalEntity.COLUMN_TIME_SINCE_BOOT, LogIntervalEntity.COLUMN_DURATION], unique = true), Index(value = [LogIntervalEntity.COLUMN_DEVICE_VARIANT_ID])],
    foreignKeys = [ForeignKey(
        entity = DeviceVariationEntity::class,
        parentColumns = ["id"],
        childColumns = [LogIntervalEntity.COLUMN_DEVICE_VARIANT_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Uniqueness covers boot cycle, time since boot and duration together. Two intervals that share a
 * start but differ in duration, for example 60 and 120, are stored as separate rows. Rows are
 * deleted with their device variation.
 */
data class LogIntervalEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID) val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_TIME_SINCE_BOOT) val timeSinceBoot: Int,
    @ColumnInfo(name = COLUMN_DURATION) val duration: Int,
    @ColumnInfo(name = COLUMN_SEQ_NUMBER) val sequenceNumber: Int?,
    @Embedded val reconstructedTime: ReconstructedTimeEntity,
    @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID) val deviceVariationId: Long,
) {
    companion object {
        /**
         * Zero marks the key as unset, so Room assigns a new id on insert.
         */
        private const val DEFAULT_ID = 0L

        /** Name of the 'log_interval' table */
        const val TABLE_NAME = "log_interval"

        /** Name of the 'id' column [Long] */
        const val COLUMN_ID = "id"

        /** Name of the 'boot_cycle_id' column [Long] */
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"

        /** Name of the 'time_since_boot' column [Int] */
        const val COLUMN_TIME_SINCE_BOOT = "time_since_boot"

        /** Name of the 'duration' column [Int] */
        const val COLUMN_DURATION = "duration"

        /** Name of the 'seq_number' column [Int] */
        const val COLUMN_SEQ_NUMBER = "seq_number"

        /** Name of the 'device_id' column [Long] */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"

        /**
         * A nonzero id is kept as the key instead of letting Room generate one. The interval's
         * startTime is stored as time since boot.
         */
        fun create(
            id: Long = DEFAULT_ID,
            time: ReconstructedTime,
            interval: DeviceLogItemContext.Interval,
            sequenceNumber: Int?,
            deviceVariationId: Long,
        ): LogIntervalEntity = LogIntervalEntity(
            id = id,
            bootCycleId = interval.bootCycleId,
            timeSinceBoot = interval.startTime,
            duration = interval.duration,
            sequenceNumber = sequenceNumber,
            reconstructedTime = ReconstructedTimeEntity.create(time),
            deviceVariationId = deviceVariationId,
        )
    }
}
