/*
 * Interval-logging counterpart: string-keyed Int sequence numbers with a success flag.
 */
package com.galvemex.zaltaro.model.monitoring

public interface ReadLastReadIntervalLoggingSeqNo : MonitoringCallback {

    public fun didReadLastReadIntervalLoggingSeqNo(seqNo: Map<String, Int>, success: Boolean)
}
