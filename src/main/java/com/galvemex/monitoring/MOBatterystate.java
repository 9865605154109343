/*
 * Value holder for a battery charge percentage, with a flag for whether the read failed.
 */
package com.galvemex.monitoring;

public final class MOBatterystate {
    /**
     * Not range-checked here; any int is stored, including values outside 0 to 100.
     */
    final int percentage;
    final boolean hasError;

    public MOBatterystate(int percentage, boolean hasError) {
        this.percentage = percentage;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public int getPercentage() {
        return percentage;
    }

    @Override
    public String toString() {
        return "MOBatterystate" + "{" +
                "percentage=" + percentage + "," +
                "hasError=" + hasError +
        "}";
    }
}
