/*
 * Keeps one profile per instant, keyed by date, so two writes for the same instant collide on the
 * primary key. A null profile is stored as four null columns.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.profile.Gender
import com.galvemex.health.profile.HealthProfile
import java.time.Instant
import java.time.LocalDate

/**
 * One entry of the profile history: the profile valid from [date] on. A row without profile
 * values records that the profile was cleared.
 */
@Entity(tableName = HealthProfileEntity.TABLE_NAME)
data class HealthProfileEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_DATE) val date: Instant,
    @ColumnInfo(name = COLUMN_WEIGHT) val weight: Double?,
    @ColumnInfo(name = COLUMN_HEIGHT) val height: Double?,
    @ColumnInfo(name = COLUMN_GENDER) val gender: Gender?,
    @ColumnInfo(name = COLUMN_DATE_OF_BIRTH) val dateOfBirth: LocalDate?,
) {
    /**
     * A profile comes back only when all four values are present. For example, weight 70.0 with a
     * null height reads as null, the same as a cleared row.
     */
    fun toProfile(): HealthProfile? =
        if (weight != null && height != null && gender != null && dateOfBirth != null) {
            HealthProfile(weight, height, gender, dateOfBirth)
        } else {
            null
        }

    companion object {
        const val TABLE_NAME = "health_profile"
        const val COLUMN_DATE = "date"
        const val COLUMN_WEIGHT = "weight"
        const val COLUMN_HEIGHT = "height"
        const val COLUMN_GENDER = "gender"
        const val COLUMN_DATE_OF_BIRTH = "date_of_birth"

        /**
         * Passing a null profile writes a row with all values null, which toProfile reads back as
         * null. The date of birth is taken from dateOfBirthInternal.
         */
        fun create(date: Instant, profile: HealthProfile?) = HealthProfileEntity(
            date = date,
            weight = profile?.weight,
            height = profile?.height,
            gender = profile?.gender,
            dateOfBirth = profile?.dateOfBirthInternal,
        )
    }
}
