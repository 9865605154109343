/*
 * Stores ambient-time records from interval logging as rows of a Room table, each row tied to one
 * parent DeviceDataSetEntity. The companion create copies an HCIntervalLoggingActivityTime model
 * into a new row for a given data-set id. The foreign key means the parent data-set row has to
 * exist before these rows are inserted, and removing it removes them.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime

/**
 * The foreign key links device_data_set_id to the parent's cache_data_set_id column, and CASCADE
 * deletes every activity-time row of a data set together with that data set. The index on the
 * child column lets lookups and cascade deletes by parent id avoid scanning the whole table.
 */
@Entity(
    tableName = CacheActivityTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheActivityTimeEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheActivityTimeEntity.COLUMN_DEVICE_DATA_SET_ID])],
)
/**
 * Each field is copied unchanged from the model by create, except that the model's seqNo is stored
 * as seqNumber.
 */
data class CacheActivityTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_ACTIVITY_NO)
    val noActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_LOW)
    val lowActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_MEDIUM)
    val mediumActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_HIGH)
    val highActivity: Int,
    @ColumnInfo(name = COLUMN_OFF_BODY_DETECTION)
    val offBodyDetection: Int,
    @ColumnInfo(name = COLUMN_RECUMBENT_POSITION)
    val recumbentPosition: Int,
    @ColumnInfo(name = COLUMN_UPRIGHT_POSITION)
    val uprightPosition: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    companion object {
        fun create(dataSetId: Long, activityTime: HCIntervalLoggingActivityTime): CacheActivityTimeEntity {
            return CacheActivityTimeEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                noActivity = activityTime.noActivity,
                lowActivity = activityTime.lowActivity,
                mediumActivity = activityTime.mediumActivity,
                highActivity = activityTime.highActivity,
                offBodyDetection = activityTime.offBodyDetection,
                recumbentPosition = activityTime.recumbentPosition,
                uprightPosition = activityTime.uprightPosition,
                seqNumber = activityTime.seqNo
            )
        }

        /**
         * These names are const so the annotations above can use them. Changing any of them
         * changes the stored schema and needs a Room migration.
         */
        const val TABLE_NAME = "cache_activity_time"

        const val COLUMN_ID = "cache_activity_time_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_ACTIVITY_NO = "no_activity"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_OFF_BODY_DETECTION = "off_body_detection"
        const val COLUMN_RECUMBENT_POSITION = "recumbent_position"
        const val COLUMN_UPRIGHT_POSITION = "upright_position"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
    }
}
