/*
 * Steps per activity level within one logged interval.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingStepCount(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val seqNo: Int,
)
