/*
 * Same contract as the charging-period writer, for interval-logging sequence numbers.
 */
package com.galvemex.zaltaro.model.monitoring

public interface WriteLastReadIntervalLoggingSeqNo : MonitoringCallback {

    public fun didWriteLastReadIntervalLoggingSeqNo(seqNo: Map<String, Int>, success: Boolean)
}
