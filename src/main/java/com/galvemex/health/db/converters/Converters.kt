/*
 * Lets Room store LocalDate, Instant, UUID and the Side and Gender enums as text and read them
 * back; every pair passes null through except the Side pair, which takes and returns non-null
 * values.
 */
package com.galvemex.health.db.converters

import androidx.room.TypeConverter

import com.galvemex.health.model.Side
import com.galvemex.health.profile.Gender

import java.time.Instant
import java.time.LocalDate
import java.util.UUID

/**
 * Room SQL converters.
 */
internal class Converters {
    @TypeConverter
    fun localDateToString(localDate: LocalDate?) =
        localDate?.toString()

    /**
     * Expects ISO-8601 text as written by localDateToString; other text makes parse throw.
     */
    @TypeConverter
    fun stringToLocalDate(string: String?) =
        string?.let(LocalDate::parse)

    @TypeConverter
    fun deviceSideToString(side: Side) =
        side.name

    /**
     * valueOf needs the exact constant name, so any other stored text throws
     * IllegalArgumentException.
     */
    @TypeConverter
    fun stringToDeviceSide(string: String) =
        Side.valueOf(string)

    @TypeConverter
    fun instantToString(instant: Instant?) =
        instant?.toString()

    @TypeConverter
    fun stringToInstant(string: String?) =
        string?.let(Instant::parse)

    @TypeConverter
    fun genderToString(gender: Gender?) =
        gender?.name

    @TypeConverter
    fun stringToGender(string: String?) =
        string?.let(Gender::valueOf)

    @TypeConverter
    fun uuidToString(uuid: UUID?) =
        uuid?.toString()

    @TypeConverter
    fun stringToUuid(string: String?) =
        string?.let(UUID::fromString)
}
