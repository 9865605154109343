/*
 * Reports the string-keyed sequence numbers written and whether the write succeeded.
 */
package com.galvemex.zaltaro.model.monitoring

public interface WriteLastReadChargingPeriodSeqNo : MonitoringCallback {

    public fun didWriteLastReadChargingPeriodSeqNo(seqNo: Map<String, Int>, success: Boolean)
}
