/*
 * Reports a seconds counter, the date of the last reset and an error flag as one final record
 * built by the constructor.
 */
package com.galvemex.monitoring;

import java.util.Date;

public final class MOWearingtime {

    final int secondsSinceLastReset;

    /**
     * java.util.Date is mutable and is stored and returned as the same instance, so changing it
     * through a getter result also changes this record.
     */
    final Date lastResetDate;

    final boolean hasError;

    public MOWearingtime(
            int secondsSinceLastReset,
            Date lastResetDate,
            boolean hasError) {
        this.secondsSinceLastReset = secondsSinceLastReset;
        this.lastResetDate = lastResetDate;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public Date getLastResetDate() {
        return lastResetDate;
    }

    public int getSecondsSinceLastReset() {
        return secondsSinceLastReset;
    }

    @Override
    public String toString() {
        return "MOWearingtime{" +
                "secondsSinceLastReset=" + secondsSinceLastReset +
                "," + "lastResetDate=" + lastResetDate +
                "," + "hasError=" + hasError +
                "}";
    }

}
