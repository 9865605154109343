/*
 * Room table holding a snapshot of the user's health profile, tied to one cached data set. The row
 * points at its data set through a foreign key with cascade delete, so removing the data set
 * removes the snapshot. The index on that column serves both the cascade and the per-data-set
 * relation lookup. Rows are built through create, which leaves the id at zero so that Room assigns
 * one on insert.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.profile.Gender
import com.galvemex.health.profile.HealthProfile
import java.time.LocalDate

/**
 * The health profile in force when a data set was read.
 */
@Entity(
    tableName = CacheHealthProfileEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheHealthProfileEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheHealthProfileEntity.COLUMN_DEVICE_DATA_SET_ID])]
)
/**
 * DeviceDataSetSelect reads this table as a nullable single row per data set, so a data set may
 * have no profile snapshot.
 */
data class CacheHealthProfileEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_WEIGHT) val weight: Double,
    @ColumnInfo(name = COLUMN_HEIGHT) val height: Double,
    @ColumnInfo(name = COLUMN_GENDER) val gender: Gender,
    @ColumnInfo(name = COLUMN_DATE_OF_BIRTH) val dateOfBirth: LocalDate,
) {
    /**
     * Column names are constants so that the foreign key, the index and the relations share one
     * spelling.
     */
    companion object {
        const val TABLE_NAME = "cache_health_profiles"
        const val COLUMN_ID = "cache_health_profile_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_WEIGHT = "weight"
        const val COLUMN_HEIGHT = "height"
        const val COLUMN_GENDER = "gender"
        const val COLUMN_DATE_OF_BIRTH = "date_of_birth"

        /**
         * Id 0 lets autoGenerate pick the key. dateOfBirth is taken from dateOfBirthInternal.
         */
        fun create(dataSetId: Long, profile: HealthProfile) = CacheHealthProfileEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            weight = profile.weight,
            height = profile.height,
            gender = profile.gender,
            dateOfBirth = profile.dateOfBirthInternal,
        )
    }
}
