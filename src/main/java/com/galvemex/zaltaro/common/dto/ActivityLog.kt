/*
 * Immutable result holding activity log text, updated sequence numbers, and completion and error
 * flags.
 */
package com.galvemex.zaltaro.common.dto

data class ActivityLog(
    val activityLog: String,
    val newLastReadChargingPeriodSeqNo: Int,
    val newLastReadIntervalLoggingSeqNo: Int,
    val isCompleted: Boolean,
    val hasError: Boolean
)
