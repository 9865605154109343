/*
 * Write outcome only: a success flag, without any per-key sequence numbers.
 */
package com.galvemex.zaltaro.model.monitoring

public interface WriteLastReadSeqNo : MonitoringCallback {

    public fun didWriteLastSeqNo(success: Boolean)
}
