/*
 * Stores one Distance reading per log interval. create takes the domain value and the id of a
 * LogIntervalEntity that is already stored. The unique index allows only one distance row per
 * interval, and the cascade deletes the row together with its interval.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.Distance

@Entity(
    tableName = DistanceEntity.TABLE_NAME,
    indices = [Index(value = [DistanceEntity.COLUMN_INTERVAL_ID], unique = true)],
    foreignKeys = [ForeignKey(
        entity = LogIntervalEntity::class,
        parentColumns = ["id"],
        childColumns = [DistanceEntity.COLUMN_INTERVAL_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
data class DistanceEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_INTERVAL_ID) val intervalId: Long,
    @ColumnInfo(name = COLUMN_WALKING_DISTANCE) val walkingDistance: Int,
    @ColumnInfo(name = COLUMN_RUNNING_DISTANCE) val runningDistance: Int,
) {
    companion object {
        const val TABLE_NAME = "distance"
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_WALKING_DISTANCE = "walking_distance"
        const val COLUMN_RUNNING_DISTANCE = "running_distance"

        /**
         * An id of 0 lets Room generate the key on insert. A second row for the same intervalId
         * conflicts with the unique index.
         */
        fun create(distance: Distance, intervalId: Long) = DistanceEntity(
            id = 0,
            intervalId = intervalId,
            walkingDistance = distance.walkingDistance,
            runningDistance = distance.runningDistance,
        )
    }
}
