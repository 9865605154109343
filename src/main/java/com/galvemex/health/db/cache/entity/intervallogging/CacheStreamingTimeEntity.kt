/*
 * Persists cached interval streaming-time samples in a Room table, one row per sample, each linked
 * to its parent device data set row. A row holds seven Int counters and a sequence number. create
 * is the path from the HCIntervalLoggingStreamingTime model to a row: it copies each counter
 * one-to-one into the column of the same name and leaves the key for SQLite to assign on insert.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

/**
 * Each row must reference a DeviceDataSetEntity row with a matching cache_data_set_id, and
 * deleting that parent cascades to its rows here. The index on device_data_set_id serves that
 * cascade.
 */
@Entity(
    tableName = CacheStreamingTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheStreamingTimeEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CacheStreamingTimeEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
/**
 * Adding a counter needs a new property, a column name constant and a matching argument in create.
 * Without that argument, create will not compile, because no constructor parameter has a default.
 */
data class CacheStreamingTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_MEDIA_STREAMER) val mediaStreamer: Int,
    @ColumnInfo(name = COLUMN_BT_A2DP) val btA2dp: Int,
    @ColumnInfo(name = COLUMN_BT_HFP_PHONE) val btHfpPhone: Int,
    @ColumnInfo(name = COLUMN_BT_HFP_VOICE_ASSISTANCE) val btHfpVoiceAssistance: Int,
    @ColumnInfo(name = COLUMN_ROGER_SCHOOL) val rogerSchool: Int,
    @ColumnInfo(name = COLUMN_ROGER_ADULT) val rogerAdult: Int,
    @ColumnInfo(name = COLUMN_AIRSTREAM_MIC) val airstreamMic: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_streaming_time"
        // column names
        const val COLUMN_ID = "cache_streaming_time_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_MEDIA_STREAMER = "media_streamer"
        const val COLUMN_BT_A2DP = "bt_a2dp"
        const val COLUMN_BT_HFP_PHONE = "bt_hfp_phone"
        const val COLUMN_BT_HFP_VOICE_ASSISTANCE = "bt_hfp_voice_assistance"
        const val COLUMN_ROGER_SCHOOL = "roger_school"
        const val COLUMN_ROGER_ADULT = "roger_adult"
        const val COLUMN_AIRSTREAM_MIC = "airstream_mic"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Passing id 0 lets autoGenerate replace it with a fresh key on insert. Inserting two rows
         * created from the same sample therefore stores both rather than updating one.
         */
        fun create(dataSetId: Long, streamingTime: HCIntervalLoggingStreamingTime) = CacheStreamingTimeEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            mediaStreamer = streamingTime.mediaStreamer,
            btA2dp = streamingTime.btA2dp,
            btHfpPhone = streamingTime.btHfpPhone,
            btHfpVoiceAssistance = streamingTime.btHfpVoiceAssistance,
            rogerSchool = streamingTime.rogerSchool,
            rogerAdult = streamingTime.rogerAdult,
            airstreamMic = streamingTime.airstreamMic,
            seqNumber = streamingTime.seqNo
        )
    }
}
