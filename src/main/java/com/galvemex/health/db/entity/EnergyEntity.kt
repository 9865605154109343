/*
 * Stores one Energy reading per log interval as five integer columns plus the id of the interval
 * it belongs to. The unique index on interval_id allows at most one energy row per interval. The
 * cascade removes the row when its LogIntervalEntity is deleted.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.Energy

@Entity(
    tableName = EnergyEntity.TABLE_NAME,
    indices = [Index(value = [EnergyEntity.COLUMN_INTERVAL_ID], unique = true)],
    foreignKeys = [ForeignKey(
        entity = LogIntervalEntity::class,
        parentColumns = ["id"],
        childColumns = [EnergyEntity.COLUMN_INTERVAL_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * All five values are plain Ints with no range checks here. They are copied unchanged from and to
 * Energy.
 */
data class EnergyEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_INTERVAL_ID) val intervalId: Long,
    @ColumnInfo(name = COLUMN_NORMAL) val normal: Int,
    @ColumnInfo(name = COLUMN_RESTING) val resting: Int,
    @ColumnInfo(name = COLUMN_EXERCISE_AUTOMATIC) val exerciseAutomatic: Int,
    @ColumnInfo(name = COLUMN_EXERCISE_MANUAL) val exerciseManual: Int,
    @ColumnInfo(name = COLUMN_ACTIVE) val active: Int,
) {
    companion object {
        const val TABLE_NAME = "energy"
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_NORMAL = "normal"
        const val COLUMN_RESTING = "resting"
        const val COLUMN_EXERCISE_AUTOMATIC = "exercise_automatic"
        const val COLUMN_EXERCISE_MANUAL = "exercise_manual"
        const val COLUMN_ACTIVE = "active"

        /**
         * The id of 0 is replaced by Room's generated key. intervalId must point to a stored
         * interval, or the foreign key rejects the insert.
         */
        fun create(value: Energy, intervalId: Long) = EnergyEntity(
            id = 0,
            intervalId = intervalId,
            normal = value.normal,
            resting = value.resting,
            exerciseAutomatic = value.exerciseAutomatic,
            exerciseManual = value.exerciseManual,
            active = value.active,
        )
    }
}
