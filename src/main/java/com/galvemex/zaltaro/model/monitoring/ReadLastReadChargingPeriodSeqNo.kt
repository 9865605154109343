/*
 * Receives string-keyed Int sequence numbers plus a success flag for the read.
 */
package com.galvemex.zaltaro.model.monitoring

public interface ReadLastReadChargingPeriodSeqNo : MonitoringCallback {

    public fun didReadLastReadChargingPeriodSeqNo(seqNo: Map<String, Int>, success: Boolean)
}
