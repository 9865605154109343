/*
 * Stores ambient-time records from interval logging as Room rows, each bound to a parent
 * DeviceDataSetEntity through device_data_set_id. The companion create turns an
 * HCIntervalLoggingAmbientTime model and a parent id into a row ready for insert. The parent has
 * to be inserted first, and deleting it removes its ambient-time rows as well.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime

/**
 * The CASCADE foreign key ties each row's lifetime to its parent data set. The index on
 * device_data_set_id serves both queries filtered by parent and the cascade delete.
 */
@Entity(
    tableName = CacheAmbientTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheAmbientTimeEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheAmbientTimeEntity.COLUMN_DEVICE_DATA_SET_ID])],
)
/**
 * The eight Int values and seqNumber are taken as-is from the model; no range or unit is checked
 * here.
 */
data class CacheAmbientTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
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
    val inputLevel: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    companion object {
        /**
         * The id is set to 0 so that Room treats it as unset and the database generates the key on
         * insert. Example: create(7, a record with seqNo 12) yields deviceDataSetId 7, seqNumber
         * 12, and the model's eight values copied unchanged.
         */
        fun create(dataSetId: Long, ambientTime: HCIntervalLoggingAmbientTime): CacheAmbientTimeEntity {
            return CacheAmbientTimeEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                speechInQuiet = ambientTime.speechInQuiet,
                quiet = ambientTime.quiet,
                speechInNoise = ambientTime.speechInNoise,
                noise = ambientTime.noise,
                reverberantSpeech = ambientTime.reverberantSpeech,
                inCar = ambientTime.inCar,
                music = ambientTime.music,
                inputLevel = ambientTime.inputLevel,
                seqNumber = ambientTime.seqNo
            )
        }

        const val TABLE_NAME = "cache_ambient_time"

        const val COLUMN_ID = "cache_ambient_time_id"
        /**
         * The activity-time table uses the same column name, which is fine because each name is
         * scoped to its own table.
         */
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_SPEECH_IN_QUIET = "speech_in_quiet"
        const val COLUMN_QUIET = "quiet"
        const val COLUMN_SPEECH_IN_NOISE = "speech_in_noise"
        const val COLUMN_NOISE = "noise"
        const val COLUMN_REVERBERANT_SPEECH = "reverberant_speech"
        const val COLUMN_IN_CAR = "in_car"
        const val COLUMN_MUSIC = "music"
        const val COLUMN_INPUT_LEVEL = "input_level"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
    }
}
