/*
 * Caches the usage time interval entries of a data set. The class name and the table name differ:
 * rows live in cache_usage_time, and DeviceDataSetSelect exposes them as usageTimeData. Each row
 * refers to its data set through an indexed foreign key with cascade delete. create copies an
 * HCIntervalLoggingTime with id zero so that Room assigns the key.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingTime

@Entity(
    tableName = CacheIntervalEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheIntervalEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CacheIntervalEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
data class CacheIntervalEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = "boot_cycle_id") val bootCycleId: Long,
    @ColumnInfo(name = "start_time") val startTime: Int,
    @ColumnInfo(name = "duration") val duration: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int,
) {
    companion object {
        /**
         * Renaming this table or its columns changes the stored schema, so it needs a Room
         * migration.
         */
        const val TABLE_NAME = "cache_usage_time"
        const val COLUMN_ID = "cache_usage_time_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * startTime and duration are copied as plain Ints, with no unit conversion.
         */
        fun create(dataSetId: Long, appLoggingTime: HCIntervalLoggingTime) = CacheIntervalEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            bootCycleId = appLoggingTime.bootCycleId,
            startTime = appLoggingTime.startTime,
            duration = appLoggingTime.duration,
            seqNumber = appLoggingTime.seqNo
        )
    }
}
