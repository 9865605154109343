/*
 * Defines the streaming_time Room table. Each row holds seven integer streaming counters for one
 * log interval: media streamer, Bluetooth A2DP, Bluetooth HFP phone, Bluetooth HFP voice
 * assistance, Roger school, Roger adult and Airstream mic. Rows link to LogIntervalEntity through
 * interval_id. create copies every counter from a StreamingTime model and attaches the given
 * interval id, leaving the primary key for Room to generate.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.StreamingTime

/**
 * Because interval_id is unique, each interval can have at most one streaming row. Deleting the
 * interval deletes its streaming row through CASCADE.
 */
@Entity(
    tableName = "streaming_time",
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
data class StreamingTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,

    @ColumnInfo(name = COLUMN_MEDIA_STREAMER)
    val mediaStreamer: Int,

    @ColumnInfo(name = COLUMN_BT_A2DP)
    val btA2dp: Int,

    @ColumnInfo(name = COLUMN_BT_HFP_PHONE)
    val btHfpPhone: Int,

    @ColumnInfo(name = COLUMN_BT_HFP_VOICE_ASSISTANCE)
    val btHfpVoiceAssistance: Int,

    @ColumnInfo(name = COLUMN_ROGER_SCHOOL)
    val rogerSchool: Int,

    @ColumnInfo(name = COLUMN_ROGER_ADULT)
    val rogerAdult: Int,

    @ColumnInfo(name = COLUMN_AIRSTREAM_MIC)
    val airstreamMic: Int,
) {
    companion object {
        const val TABLE_NAME = "streaming_time"
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_MEDIA_STREAMER = "media_streamer"
        const val COLUMN_BT_A2DP = "bt_a2dp"
        const val COLUMN_BT_HFP_PHONE = "bt_hfp_phone"
        const val COLUMN_BT_HFP_VOICE_ASSISTANCE = "bt_hfp_voice_assistance"
        const val COLUMN_ROGER_SCHOOL = "roger_school"
        const val COLUMN_ROGER_ADULT = "roger_adult"
        const val COLUMN_AIRSTREAM_MIC = "airstream_mic"
        /**
         * Room treats 0 in an autoGenerate Long key as unset, so every row built by create gets a
         * fresh id on insert.
         */
        private const val DEFAULT_ID = 0L
        /**
         * intervalId must be the id of an existing interval row. Inserting a second row with the
         * same intervalId violates the unique index.
         */
        fun create(streamingTime: StreamingTime, intervalId: Long): StreamingTimeEntity =
            StreamingTimeEntity(
                id = DEFAULT_ID,
                intervalId = intervalId,
                mediaStreamer = streamingTime.mediaStreamer,
                btA2dp = streamingTime.btA2dp,
                btHfpPhone = streamingTime.btHfpPhone,
                btHfpVoiceAssistance = streamingTime.btHfpVoiceAssistance,
                rogerSchool = streamingTime.rogerSchool,
                rogerAdult = streamingTime.rogerAdult,
                airstreamMic = streamingTime.airstreamMic,
            )
    }
}
