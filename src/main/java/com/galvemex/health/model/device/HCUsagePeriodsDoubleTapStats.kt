/*
 * Holds a double-tap count with its accumulated latency; seqNumber defaults to -1 when omitted.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodsDoubleTapStats @JvmOverloads constructor(
    val accumulatedLatency: Long,
    val count: Int,
    val seqNumber: Int = -1
)
