/*
 * Defines the Room table that stores seven integer counters from an ActivityLevelTime for one log
 * interval. Each row points at a LogIntervalEntity row through interval_id. The foreign key
 * deletes the row when its interval is deleted, and the unique index allows at most one row per
 * interval. Callers build rows through create, which leaves id for the database to assign.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.ActivityLevelTime

/**
 * Entity class to store activity level times in database.
 */
@Entity(
    tableName = ActivityLevelTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = LogIntervalEntity::class,
            parentColumns = ["id"],
            childColumns = [ActivityLevelTimeEntity.COLUMN_INTERVAL_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(
        value = [ActivityLevelTimeEntity.COLUMN_INTERVAL_ID],
        unique = true
    )]
)
/**
 * Apart from id and intervalId, the fields mirror ActivityLevelTime one for one. A new column
 * needs a field here, a constant below and a line in create.
 */
data class ActivityLevelTimeEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,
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
    val uprightPosition: Int
) {
    companion object {
        const val TABLE_NAME = "activity_level_time"

        /**
         * Annotation arguments must be compile-time constants, so the entity, the foreign key and
         * the index all refer to these names.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_ACTIVITY_NO = "no_activity"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_OFF_BODY_DETECTION = "off_body_detection"
        const val COLUMN_RECUMBENT_POSITION = "recumbent_position"
        const val COLUMN_UPRIGHT_POSITION = "upright_position"

        /**
         * With autoGenerate, Room treats a zero id as unset, so SQLite assigns the next row id on
         * insert. create always passes this value, and because id is a val, the object create
         * returns still holds 0 after the insert.
         */
        private const val DEFAULT_ID = 0L

        /**
         * Creates entity for row in [TABLE_NAME] with [COLUMN_INTERVAL_ID] = [intervalId]
         */
        fun create(
            activityLevelTime: ActivityLevelTime,
            intervalId: Long
        ) = ActivityLevelTimeEntity(
            id = DEFAULT_ID,
            intervalId = intervalId,
            noActivity = activityLevelTime.noActivity,
            lowActivity = activityLevelTime.lowActivity,
            mediumActivity = activityLevelTime.mediumActivity,
            highActivity = activityLevelTime.highActivity,
            offBodyDetection = activityLevelTime.offBodyDetection,
            recumbentPosition = activityLevelTime.recumbentPosition,
            uprightPosition = activityLevelTime.uprightPosition
        )
    }
}
