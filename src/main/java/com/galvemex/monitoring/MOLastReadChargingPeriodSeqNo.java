/*
 * Pairs one boxed sequence number with an error flag, both stored once in the constructor and
 * returned unchanged by the getters.
 */
package com.galvemex.monitoring;

public final class MOLastReadChargingPeriodSeqNo {

    /**
     * Boxed Integer, so it may be null; comparing it with an int unboxes it and throws
     * NullPointerException on null.
     */
    final Integer lastReadChargingPeriodSeqNo;

    final boolean hasError;

    public MOLastReadChargingPeriodSeqNo(
            Integer lastReadChargingPeriodSeqNo,
            boolean hasError) {
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public Integer getLastReadChargingPeriodSeqNo() {
        return lastReadChargingPeriodSeqNo;
    }

    @Override
    public String toString() {
        return "MOLastReadChargingPeriodSeqNo{" +
                "lastReadChargingPeriodSeqNo=" + lastReadChargingPeriodSeqNo +
                "," + "hasError=" + hasError +
                "}";
    }

}
