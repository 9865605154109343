package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.Side

/**
 * A streaming time row with its interval and device variation.
 */
data class StreamingTimeSelect(
    @ColumnInfo(name = "media_streamer") val mediaStreamer: Int,
    @ColumnInfo(name = "bt_a2dp") val btA2dp: Int,
    @ColumnInfo(name = "bt_hfp_phone") val btHfpPhone: Int,
    @ColumnInfo(name = "bt_hfp_voice_assistance") val btHfpVoiceAssistance: Int,
    @ColumnInfo(name = "roger_school") val rogerSchool: Int,
    @ColumnInfo(name = "roger_adult") val rogerAdult: Int,
    @ColumnInfo(name = "airstream_mic") val airstreamMic: Int,
    @Embedded val interval: LogIntervalEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
