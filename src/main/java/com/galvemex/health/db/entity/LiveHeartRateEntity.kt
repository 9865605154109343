/*
 * Stores live heart-rate samples in the live_heart_rate table, keyed by device variation and
 * timestamp instead of by boot-cycle interval. create copies the rate and quality factor from a
 * HeartRate and pairs them with the caller's device variation id and Instant. Room can only
 * persist the Instant column through a registered type converter.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.galvemex.health.model.log.HeartRate
import java.time.Instant

/**
 * The composite primary key allows one sample per device per instant, so a second insert with the
 * same device and time conflicts. The device_id index serves the cascade delete from
 * DeviceVariationEntity.
 */
@Entity(
    tableName = LiveHeartRateEntity.TABLE_NAME,
    primaryKeys = [LiveHeartRateEntity.COLUMN_DEVICE_VARIANT_ID, LiveHeartRateEntity.COLUMN_TIME],
    indices = [Index(value = [LiveHeartRateEntity.COLUMN_DEVICE_VARIANT_ID])],
    foreignKeys = [ForeignKey(
        entity = DeviceVariationEntity::class,
        parentColumns = ["id"],
        childColumns = [LiveHeartRateEntity.COLUMN_DEVICE_VARIANT_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
data class LiveHeartRateEntity(
    @ColumnInfo(name = COLUMN_HEART_RATE) val heartRate: Int,
    @ColumnInfo(name = COLUMN_QUALITY_FACTOR) val qualityFactor: Int,
    @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID) val deviceVariationId: Long,
    @ColumnInfo(name = COLUMN_TIME) val time: Instant
) {
    companion object {
        /** Name of the 'live_heart_rate' table */
        const val TABLE_NAME = "live_heart_rate"

        /** Name of the 'heart_rate' column [Int] */
        const val COLUMN_HEART_RATE = "heart_rate"

        /** Name of the 'quality_factor' column [Int] */
        const val COLUMN_QUALITY_FACTOR = "quality_factor"

        /** Name of the 'device_id' column [Long] */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"

        /** Name of the 'time' column [Instant] */
        const val COLUMN_TIME = "time"

        /**
         * Unlike the heart_rate table, this row keeps no measurement mode or interval data, only
         * rate, quality, device and time.
         */
        fun create(
            deviceVariationId: Long,
            heartRate: HeartRate,
            time: Instant,
        ) = LiveHeartRateEntity(
            heartRate = heartRate.heartRate,
            qualityFactor = heartRate.qualityFactor,
            deviceVariationId = deviceVariationId,
            time = time,
        )
    }
}
