/*
 * Holds one integer per named source for a logged interval, mapped to the capitalized JSON keys
 * given by each @SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * All seven fields are required non-null Ints, so a missing key or a null value fails decoding.
 */
@Serializable
public data class IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime (
    @SerialName("MediaStreamer")
    public val mediaStreamer: Int,

    @SerialName("BtA2dp")
    public val btA2dp: Int,

    @SerialName("BtHfpPhone")
    public val btHfpPhone: Int,

    @SerialName("BtHfpVoiceAssistant")
    public val btHfpVoiceAssistant: Int,

    @SerialName("RogerSchool")
    public val rogerSchool: Int,

    @SerialName("RogerAdult")
    public val rogerAdult: Int,

    @SerialName("AirstreamMic")
    public val airstreamMic: Int
)
