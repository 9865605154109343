package com.galvemex.health.model.device

/**
 * Seconds per acoustic environment class within one logged interval, and the input level.
 */
data class HCIntervalLoggingAmbientTime(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int,
    val seqNo: Int,
)
