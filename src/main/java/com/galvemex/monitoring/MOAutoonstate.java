/*
 * Value holder for an auto-on state read, with a flag for whether the read failed.
 */
package com.galvemex.monitoring;

public final class MOAutoonstate {
    final boolean autoOnState;
    /**
     * Stored beside autoOnState rather than in place of it, so a caller should check this flag
     * before trusting the state.
     */
    final boolean hasError;

    public MOAutoonstate(boolean autoOnState, boolean hasError) {
        this.autoOnState = autoOnState;
        this.hasError = hasError;
    }

    public boolean getAutoOnState() {
        return autoOnState;
    }

    public boolean getHasError() {
        return hasError;
    }

    @Override
    public String toString() {
        return "MOAutoonstate" + "{" +
                "autoOnState=" + autoOnState + "," +
                "hasError=" + hasError +
        "}";
    }
}
