/*
 * Stores one set of exercise-minute counts, split into moderate versus vigorous and manual versus
 * automatic, as a Room row tied to a cached device data set. The create factory copies an
 * HCUsagePeriodExerciseMinutes into a new row under a given data set id. The cascading foreign key
 * deletes the row whenever its parent data set row is deleted.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes

/**
 * The index on the foreign-key column lets the cascade delete and per-data-set lookups find child
 * rows without scanning the whole table.
 */
@Entity(
    tableName = CacheUsagePeriodExerciseMinutesEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheUsagePeriodExerciseMinutesEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        ),
    ],
    indices = [
        Index(CacheUsagePeriodExerciseMinutesEntity.COLUMN_DEVICE_DATA_SET_ID),
    ]

)
/**
 * No unique constraint covers seqNumber, so several rows under one data set can carry the same
 * sequence number.
 */
internal data class CacheUsagePeriodExerciseMinutesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_MODERATE_MANUAL)
    val moderateManual: Int,
    @ColumnInfo(name = COLUMN_MODERATE_AUTOMATIC)
    val moderateAutomatic: Int,
    @ColumnInfo(name = COLUMN_VIGOROUS_MANUAL)
    val vigorousManual: Int,
    @ColumnInfo(name = COLUMN_VIGOROUS_AUTOMATIC)
    val vigorousAutomatic: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    companion object {
        const val TABLE_NAME = "cache_usage_period_exercise_minutes"

        private const val COLUMN_ID = "cache_usage_period_exercise_minutes_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val COLUMN_MODERATE_MANUAL = "moderate_manual"
        private const val COLUMN_MODERATE_AUTOMATIC = "moderate_automatic"
        private const val COLUMN_VIGOROUS_MANUAL = "vigorous_manual"
        private const val COLUMN_VIGOROUS_AUTOMATIC = "vigorous_automatic"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * id is 0 so that Room, with autoGenerate, assigns a fresh key on insert. dataSetId must
         * match an existing cache_data_set_id, or the foreign-key constraint rejects the insert.
         */
        fun create(
            dataSetId: Long,
            usagePeriodExerciseMinutes: HCUsagePeriodExerciseMinutes
        ) = CacheUsagePeriodExerciseMinutesEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            moderateManual = usagePeriodExerciseMinutes.moderateManual,
            moderateAutomatic = usagePeriodExerciseMinutes.moderateAutomatic,
            vigorousManual = usagePeriodExerciseMinutes.vigorousManual,
            vigorousAutomatic = usagePeriodExerciseMinutes.vigorousAutomatic,
            seqNumber = usagePeriodExerciseMinutes.seqNumber
        )
    }
}
