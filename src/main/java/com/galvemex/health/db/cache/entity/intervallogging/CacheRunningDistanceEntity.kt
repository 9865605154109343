/*
 * Stores cached running-distance samples in a Room table, one row per sample, each tied to a
 * parent device data set row. create turns an HCIntervalLoggingRunningDistance model into a new
 * row ready for insertion, keeping its distance and sequence number.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance

/**
 * Deleting the parent DeviceDataSetEntity row also deletes its rows here through the cascade. The
 * index on the child column lets SQLite find those rows without scanning the whole table.
 */
@Entity(
    tableName = CacheRunningDistanceEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheRunningDistanceEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CacheRunningDistanceEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
data class CacheRunningDistanceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_RUNNING_DISTANCE) val runningDistance: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_running_distance"
        // column names
        const val COLUMN_ID = "cache_running_distance_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_RUNNING_DISTANCE = "running_distance"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * An id of 0 marks the row as unsaved, so SQLite assigns the key on insert. For example,
         * dataSetId 7 with distance 120 and seqNo 3 gives the row (0, 7, 120, 3).
         */
        fun create(dataSetId: Long, runningDistance: HCIntervalLoggingRunningDistance) =
            CacheRunningDistanceEntity(
                id = 0,
                deviceDataSetId = dataSetId,
                runningDistance = runningDistance.distance,
                seqNumber = runningDistance.seqNo
            )
    }
}
