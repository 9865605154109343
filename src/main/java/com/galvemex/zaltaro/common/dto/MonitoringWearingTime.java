/*
 * Holds a seconds count measured since a reset together with the date of that reset, and renders
 * both as text through toString.
 */
package com.galvemex.zaltaro.common.dto;

import java.util.Date;

public class MonitoringWearingTime {
    private int secondsSinceLastReset;
    private Date lastResetDate;

    /**
     * The Date reference is stored as given, so later changes to the caller's Date show through
     * this object.
     */
    public MonitoringWearingTime(int secondsSinceLastReset, Date lastResetDate) {
        this.secondsSinceLastReset = secondsSinceLastReset;
        this.lastResetDate = lastResetDate;
    }

    public Date getLastResetDate() {
        return lastResetDate;
    }

    public int getSecondsSinceLastReset() {
        return secondsSinceLastReset;
    }

    @Override
    public String toString() {
        // A null date is appended as the text null.
        return new StringBuilder("MonitoringWearingtime{secondsSinceLastReset=").append(secondsSinceLastReset).append(",lastResetDate=").append(lastResetDate).append("}").toString();
    }
}
