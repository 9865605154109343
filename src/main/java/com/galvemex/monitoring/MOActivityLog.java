/*
 * Value holder for the result of one activity-log read: the log as JSON text, two new last-read
 * sequence numbers, and flags for completion and error.
 */
package com.galvemex.monitoring;

public final class MOActivityLog {
    final String activityLogJson;
    /**
     * Primitive ints here, while MOActivityLogReadParameter holds the matching last-read values as
     * nullable Integers; a caller passing these into that type gets them boxed.
     */
    final int newLastReadChargingPeriodSeqNo;
    final int newLastReadIntervalLoggingSeqNo;
    /**
     * isCompleted and hasError are independent fields; nothing here keeps them from both being
     * true.
     */
    final boolean isCompleted;
    final boolean hasError;

    public MOActivityLog(String activityLogJson, int newLastReadChargingPeriodSeqNo, int newLastReadIntervalLoggingSeqNo, boolean isCompleted, boolean hasError) {
        this.activityLogJson = activityLogJson;
        this.newLastReadChargingPeriodSeqNo = newLastReadChargingPeriodSeqNo;
        this.newLastReadIntervalLoggingSeqNo = newLastReadIntervalLoggingSeqNo;
        this.isCompleted = isCompleted;
        this.hasError = hasError;
    }

    public String getActivityLogJson() {
        return activityLogJson;
    }

    public boolean getHasError() {
        return hasError;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public int getNewLastReadChargingPeriodSeqNo() {
        return newLastReadChargingPeriodSeqNo;
    }

    public int getNewLastReadIntervalLoggingSeqNo() {
        return newLastReadIntervalLoggingSeqNo;
    }

    @Override
    public String toString() {
        return "MOActivityLog" + "{" +
                "activityLogJson=" + activityLogJson + "," +
                "newLastReadChargingPeriodSeqNo=" + newLastReadChargingPeriodSeqNo + "," +
                "newLastReadIntervalLoggingSeqNo=" + newLastReadIntervalLoggingSeqNo + "," +
                "isCompleted=" + isCompleted + "," +
                "hasError=" + hasError +
        "}";
    }
}
