/*
 * Running distance of one logged interval, keyed by sequence number.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingRunningDistance(
    val distance: Int,
    val seqNo: Int,
)
