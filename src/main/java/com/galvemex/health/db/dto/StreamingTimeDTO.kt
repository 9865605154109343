/*
 * Holds a Room query result of seven Int values, each filled from the result column named in its
 * @ColumnInfo annotation.
 */
package com.galvemex.health.db.dto

import androidx.room.ColumnInfo

data class StreamingTimeDTO(
    @ColumnInfo(name = "media_streamer") val mediaStreamer: Int,
    @ColumnInfo(name = "bt_a2dp") val btA2dp: Int,
    @ColumnInfo(name = "bt_hfp_phone") val btHfpPhone: Int,
    @ColumnInfo(name = "bt_hfp_voice_assistance") val btHfpVoiceAssistance: Int,
    @ColumnInfo(name = "roger_school") val rogerSchool: Int,
    @ColumnInfo(name = "roger_adult") val rogerAdult: Int,
    @ColumnInfo(name = "airstream_mic") val airstreamMic: Int
)
