/*
 * Immutable pair of updated last-read charging-period and interval-logging sequence numbers.
 */
package com.galvemex.zaltaro.common.dto

data class LastReadSequenceNumbers(
    val newLastReadChargingPeriodSeqNo: Int,
    val newLastReadIntervalLoggingSeqNo: Int
)
