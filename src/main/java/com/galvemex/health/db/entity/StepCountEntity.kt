/*
 * Defines the step_count Room table, which holds low, medium and high activity counts for one log
 * interval. Each row refers to a LogIntervalEntity row through interval_id. create turns a
 * StepCount model plus an interval id into a row that can be inserted.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.StepCount

/**
 * The unique index on interval_id allows at most one step count row per interval. CASCADE removes
 * that row when its parent interval row is deleted.
 */
@Entity(
    tableName = "step_count",
    indices = [Index(value = ["interval_id"], unique = true)],
    foreignKeys = [
        ForeignKey(
            entity = LogIntervalEntity::class,
            parentColumns = ["id"],
            childColumns = ["interval_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class StepCountEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_ACTIVITY_LOW)
    val lowActivity: Int,

    @ColumnInfo(name = COLUMN_ACTIVITY_MEDIUM)
    val mediumActivity: Int,

    @ColumnInfo(name = COLUMN_ACTIVITY_HIGH)
    val highActivity: Int,

    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,
) {
    companion object {
        const val TABLE_NAME = "step_count"
        const val COLUMN_ID = "id"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_INTERVAL_ID = "interval_id"

        /**
         * id = 0 lets autoGenerate assign the key on insert. intervalId must match an existing
         * LogIntervalEntity id to satisfy the foreign key.
         */
        fun create(stepCount: StepCount, intervalId: Long): StepCountEntity = StepCountEntity(
            id = 0,
            lowActivity = stepCount.lowActivity,
            mediumActivity = stepCount.mediumActivity,
            highActivity = stepCount.highActivity,
            intervalId = intervalId,
        )
    }
}
