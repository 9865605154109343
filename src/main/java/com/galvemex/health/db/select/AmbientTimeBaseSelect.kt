package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.Side

/**
 * An ambient time row with its interval and device variation.
 */
data class AmbientTimeBaseSelect(
    @ColumnInfo(name = "speech_in_quiet") val speechInQuiet: Int,
    @ColumnInfo(name = "quiet") val quiet: Int,
    @ColumnInfo(name = "speech_in_noise") val speechInNoise: Int,
    @ColumnInfo(name = "noise") val noise: Int,
    @ColumnInfo(name = "reverberant_speech") val reverberantSpeech: Int,
    @ColumnInfo(name = "in_car") val inCar: Int,
    @ColumnInfo(name = "music") val music: Int,
    @ColumnInfo(name = "input_level") val inputLevel: Int,
    @Embedded val interval: LogIntervalEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
