/*
 * Value holder for a battery's remaining usage time, paired with a quality value for that
 * estimate.
 */
package com.galvemex.monitoring;

public final class MOBatteryRemainingUsageTime {
    /**
     * A plain int with no unit or range check; it is stored and returned as given.
     */
    final int remainingUsageTime;
    final MORemainingUsageTimeQuality quality;

    public MOBatteryRemainingUsageTime(int remainingUsageTime, MORemainingUsageTimeQuality quality) {
        this.remainingUsageTime = remainingUsageTime;
        this.quality = quality;
    }

    public MORemainingUsageTimeQuality getQuality() {
        return quality;
    }

    public int getRemainingUsageTime() {
        return remainingUsageTime;
    }

    @Override
    public String toString() {
        return "MOBatteryRemainingUsageTime" + "{" +
                "remainingUsageTime=" + remainingUsageTime + "," +
                "quality=" + quality +
        "}";
    }
}
