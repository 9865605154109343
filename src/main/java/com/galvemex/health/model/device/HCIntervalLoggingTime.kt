package com.galvemex.health.model.device

/**
 * Time of one logged interval: [startTime] seconds into boot cycle [bootCycleId], [duration]
 * seconds long. The other interval-logging tables hold the values of the same sequence number.
 */
data class HCIntervalLoggingTime(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    val seqNo: Int,
)
