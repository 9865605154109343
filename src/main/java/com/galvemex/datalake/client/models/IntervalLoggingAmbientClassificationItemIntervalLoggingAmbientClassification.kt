package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Time logged in each acoustic scene class, plus the input level.
 */
@Serializable
data class IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification(
    @SerialName(value = "SpeechInQuiet") val speechInQuiet: Int,
    @SerialName(value = "Quiet") val quiet: Int,
    @SerialName(value = "SpeechInNoise") val speechInNoise: Int,
    @SerialName(value = "Noise") val noise: Int,
    @SerialName(value = "ReverberantSpeech") val reverberantSpeech: Int,
    @SerialName(value = "InCar") val inCar: Int,
    @SerialName(value = "Music") val music: Int,
    @SerialName(value = "InputLevel") val inputLevel: Int,
)
