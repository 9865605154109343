package com.galvemex.health.model.device

/**
 * Seconds per activity level and body position within one logged interval.
 */
data class HCIntervalLoggingActivityTime(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val noActivity: Int,
    val uprightPosition: Int,
    val recumbentPosition: Int,
    val offBodyDetection: Int,
    val seqNo: Int,
)
