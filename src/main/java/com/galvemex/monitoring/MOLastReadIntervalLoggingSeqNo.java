/*
 * Same shape as the charging-period record: one boxed sequence number plus an error flag, both
 * final and set only in the constructor.
 */
package com.galvemex.monitoring;

public final class MOLastReadIntervalLoggingSeqNo {

    /**
     * Compare two of these values with equals, since == on boxed integers compares references
     * outside the small cached range.
     */
    final Integer lastReadIntervalLoggingSeqNo;

    final boolean hasError;

    public MOLastReadIntervalLoggingSeqNo(
            Integer lastReadIntervalLoggingSeqNo,
            boolean hasError) {
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public Integer getLastReadIntervalLoggingSeqNo() {
        return lastReadIntervalLoggingSeqNo;
    }

    @Override
    public String toString() {
        return "MOLastReadIntervalLoggingSeqNo{" +
                "lastReadIntervalLoggingSeqNo=" + lastReadIntervalLoggingSeqNo +
                "," + "hasError=" + hasError +
                "}";
    }

}
