package com.galvemex.health.model.device

/**
 * Seconds of streaming per source within one logged interval.
 */
data class HCIntervalLoggingStreamingTime(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int,
    val seqNo: Int,
)
