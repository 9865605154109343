/*
 * Holds cached interval step counts in a Room table, one row per sample, each tied to a parent
 * device data set row. A row carries low, medium and high activity counts and a sequence number.
 * create maps an HCIntervalLoggingStepCount into such a row before insertion.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingStepCount

/**
 * Rows here are removed whenever their parent data set row is deleted. The index supports that
 * cascade and any query filtered by data set id.
 */
@Entity(
    tableName = CacheStepCountEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheStepCountEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CacheStepCountEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
data class CacheStepCountEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_ACTIVITY_LOW) val lowActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_MEDIUM) val mediumActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_HIGH) val highActivity: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_step_count"
        // column names
        const val COLUMN_ID = "cache_step_count_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Builds an unsaved row: id 0 leaves key assignment to autoGenerate on insert, and the
         * three activity counts and seqNo are copied unchanged. A sample with 10, 4 and 1 and
         * seqNo 2 becomes (0, dataSetId, 10, 4, 1, 2).
         */
        fun create(dataSetId: Long, stepCount: HCIntervalLoggingStepCount) = CacheStepCountEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            lowActivity = stepCount.lowActivity,
            mediumActivity = stepCount.mediumActivity,
            highActivity = stepCount.highActivity,
            seqNumber = stepCount.seqNo
        )
    }
}
