/*
 * Value holder for the inputs of an activity-log read: two last-read sequence numbers and a
 * maximum size.
 */
package com.galvemex.monitoring;

public final class MOActivityLogReadParameter {
    /**
     * All three fields are boxed Integers, so each may be null. Unboxing a null getter result
     * throws NullPointerException, and toString prints it as "null".
     */
    final Integer lastReadChargingPeriodSeqNo;
    final Integer lastReadIntervalLoggingSeqNo;
    final Integer maxSize;

    public MOActivityLogReadParameter(Integer lastReadChargingPeriodSeqNo, Integer lastReadIntervalLoggingSeqNo, Integer maxSize) {
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
        this.maxSize = maxSize;
    }

    public Integer getLastReadChargingPeriodSeqNo() {
        return lastReadChargingPeriodSeqNo;
    }

    public Integer getLastReadIntervalLoggingSeqNo() {
        return lastReadIntervalLoggingSeqNo;
    }

    public Integer getMaxSize() {
        return maxSize;
    }

    @Override
    public String toString() {
        return "MOActivityLogReadParameter" + "{" +
                "lastReadChargingPeriodSeqNo=" + lastReadChargingPeriodSeqNo + "," +
                "lastReadIntervalLoggingSeqNo=" + lastReadIntervalLoggingSeqNo + "," +
                "maxSize=" + maxSize +
        "}";
    }
}
