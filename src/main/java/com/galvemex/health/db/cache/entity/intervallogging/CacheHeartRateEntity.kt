/*
 * Caches the heart rate log entries of a data set, one row per measurement. Rows hang off
 * DeviceDataSetEntity through an indexed foreign key with cascade delete, so they disappear with
 * their data set. create copies an HCHeartRate and sets the id to zero for autogeneration.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCHeartRate

@Entity(
    tableName = CacheHeartRateEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheHeartRateEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CacheHeartRateEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
/**
 * measurementMode is stored as the device-side HCHeartRate enum. toDataLoggingMode can turn it
 * into the data lake enum.
 */
data class CacheHeartRateEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = "boot_cycle_id") val bootCycleId: Long,
    @ColumnInfo(name = "start_time") val startTime: Int,
    @ColumnInfo(name = "heart_rate") val heartRate: Int,
    @ColumnInfo(name = "quality_factor") val qualityFactor: Int,
    @ColumnInfo(name = "measurement_mode") val measurementMode: HCHeartRate.MeasurementMode,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_heart_rate"
        const val COLUMN_ID = "cache_heart_rate_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * startTime is copied as the device's Int value, with bootCycleId stored beside it.
         * Neither is converted to a wall-clock time here.
         */
        fun create(dataSetId: Long, heartRate: HCHeartRate) = CacheHeartRateEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            bootCycleId = heartRate.bootCycleId,
            startTime = heartRate.startTime,
            heartRate = heartRate.heartRate,
            qualityFactor = heartRate.qualityFactor,
            measurementMode = heartRate.measurementMode,
            seqNumber = heartRate.seqNo
        )
    }
}
