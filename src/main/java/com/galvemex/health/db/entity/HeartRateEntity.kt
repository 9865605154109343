/*
 * Maps one heart-rate log item from a device into a row of the Room table heart_rate. The
 * companion's create merges three inputs into one row: the HeartRate reading, the interval,
 * sequence number and reconstructed time held by a DeviceLogItemContext, and the id of a stored
 * DeviceVariationEntity. The reconstructed-time fields are embedded as extra columns of the same
 * row through ReconstructedTimeEntity.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HeartRate

/**
 * The unique index on boot cycle id plus start time allows one row per interval start within a
 * boot cycle, so storing the same reading twice triggers a constraint conflict. The foreign key
 * requires deviceVariationId to match an existing DeviceVariationEntity id, and deleting that
 * parent also deletes its heart-rate rows. The separate device_id index serves that key.
 */
@Entity(
    tableName = HeartRateEntity.TABLE_NAME,
    indices = [Index(value = [HeartRateEntity.COLUMN_BOOT_CYCLE_ID, HeartRateEntity.COLUMN_START_TIME], unique = true), Index(value = [HeartRateEntity.COLUMN_DEVICE_VARIANT_ID])],
    foreignKeys = [ForeignKey(
        entity = DeviceVariationEntity::class,
        parentColumns = ["id"],
        childColumns = [HeartRateEntity.COLUMN_DEVICE_VARIANT_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
data class HeartRateEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID) val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME) val startTime: Int,
    @ColumnInfo(name = COLUMN_DURATION) val duration: Int,
    @ColumnInfo(name = COLUMN_HEART_RATE) val heartRate: Int,
    @ColumnInfo(name = COLUMN_QUALITY_FACTOR) val qualityFactor: Int,
    @ColumnInfo(name = MEASUREMENT_MODE) val measurementMode: String,
    @ColumnInfo(name = SEQUENCE_NUMBER) val sequenceNumber: Int?,
    @Embedded val reconstructedTimeEntity: ReconstructedTimeEntity,
    @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID) val deviceVariationId: Long
) {
    companion object {
        /**
         * Passing 0 for an autoGenerate primary key makes Room treat the id as unset, so SQLite
         * assigns a new id on insert.
         */
        private const val DEFAULT_ID = 0L

        /** Name of the 'heart_rate' table */
        const val TABLE_NAME = "heart_rate"

        /** Name of the 'id' column [Long] */
        const val COLUMN_ID = "id"

        /** Name of the 'boot_cycle_id' column [Long] */
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"

        /** Name of the 'start_time' column [Int] */
        const val COLUMN_START_TIME = "start_time"

        /** Name of the 'duration' column [Int] */
        const val COLUMN_DURATION = "duration"

        /** Name of the 'heart_rate' column [Int] */
        const val COLUMN_HEART_RATE = "heart_rate"

        /** Name of the 'quality_factor' column [Int] */
        const val COLUMN_QUALITY_FACTOR = "quality_factor"

        /** Name of the 'measurement_mode' column [String] */
        const val MEASUREMENT_MODE = "measurement_mode"

        /** Name of the 'sequence_number' column [Int] */
        const val SEQUENCE_NUMBER = "sequence_number"

        /** Name of the 'device_id' column [Long] */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"

        /**
         * Builds a row not yet stored. startTime is taken from interval.startTime, measurementMode
         * is stored as its name text, and sequenceNumber stays null when the context has none.
         */
        fun create(
            heartRate: HeartRate,
            logItemContext: DeviceLogItemContext,
            deviceVariationId: Long
        ) = HeartRateEntity(
            id = DEFAULT_ID,
            bootCycleId = logItemContext.interval.bootCycleId,
            startTime = logItemContext.interval.startTime,
            duration = logItemContext.interval.duration,
            heartRate = heartRate.heartRate,
            qualityFactor = heartRate.qualityFactor,
            measurementMode = heartRate.measurementMode.name,
            sequenceNumber = logItemContext.sequenceNumber,
            reconstructedTimeEntity = ReconstructedTimeEntity.create(logItemContext.reconstructedTime),
            deviceVariationId = deviceVariationId
        )
    }
}
