/*
 * Walking distance of one logged interval, keyed by sequence number.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingWalkingDistance(
    val distance: Int,
    val seqNo: Int,
)
