/*
 * Defines the Room table that keeps one row of eight integer values per log interval, copied from
 * an AmbientTime by create. interval_id references a LogIntervalEntity row, and deleting that
 * interval deletes its row here. The unique index keeps at most one row per interval. The layout
 * and rules match those of the activity level table.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.AmbientTime

/**
 * Entity class to store ambient times in database.
 */
@Entity(
    tableName = AmbientTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = LogIntervalEntity::class,
            parentColumns = ["id"],
            childColumns = [AmbientTimeEntity.COLUMN_INTERVAL_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(
        value = [AmbientTimeEntity.COLUMN_INTERVAL_ID],
        unique = true
    )]
)
/**
 * Apart from id and intervalId, create copies every field unchanged from the AmbientTime property
 * of the same name, and none is derived.
 */
data class AmbientTimeEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,
    @ColumnInfo(name = COLUMN_SPEECH_IN_QUIET)
    val speechInQuiet: Int,
    @ColumnInfo(name = COLUMN_QUIET)
    val quiet: Int,
    @ColumnInfo(name = COLUMN_SPEECH_IN_NOISE)
    val speechInNoise: Int,
    @ColumnInfo(name = COLUMN_NOISE)
    val noise: Int,
    @ColumnInfo(name = COLUMN_REVERBERANT_SPEECH)
    val reverberantSpeech: Int,
    @ColumnInfo(name = COLUMN_IN_CAR)
    val inCar: Int,
    @ColumnInfo(name = COLUMN_MUSIC)
    val music: Int,
    @ColumnInfo(name = COLUMN_INPUT_LEVEL)
    val inputLevel: Int
) {
    companion object {
        const val TABLE_NAME = "ambient_time"

        /**
         * These constants feed the annotations, which accept only compile-time constants. Changing
         * a value renames the database column and so changes the schema.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_SPEECH_IN_QUIET = "speech_in_quiet"
        const val COLUMN_QUIET = "quiet"
        const val COLUMN_SPEECH_IN_NOISE = "speech_in_noise"
        const val COLUMN_NOISE = "noise"
        const val COLUMN_REVERBERANT_SPEECH = "reverberant_speech"
        const val COLUMN_IN_CAR = "in_car"
        const val COLUMN_MUSIC = "music"
        const val COLUMN_INPUT_LEVEL = "input_level"

        /**
         * Room treats a 0 id on an autoGenerate key as absent and lets SQLite pick the id during
         * insert.
         */
        private const val DEFAULT_ID = 0L

        /**
         * Creates entity for row in [TABLE_NAME] with [COLUMN_INTERVAL_ID] = [intervalId]
         */
        fun create(
            ambientTime: AmbientTime,
            intervalId: Long
        ) = AmbientTimeEntity(
            id = DEFAULT_ID,
            intervalId = intervalId,
            speechInQuiet = ambientTime.speechInQuiet,
            quiet = ambientTime.quiet,
            speechInNoise = ambientTime.speechInNoise,
            noise = ambientTime.noise,
            reverberantSpeech = ambientTime.reverberantSpeech,
            inCar = ambientTime.inCar,
            music = ambientTime.music,
            inputLevel = ambientTime.inputLevel
        )
    }
}
