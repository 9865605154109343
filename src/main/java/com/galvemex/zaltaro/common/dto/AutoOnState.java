/*
 * Immutable pair of an on/off flag and an error flag, both set once in the constructor.
 */
package com.galvemex.zaltaro.common.dto;

public class AutoOnState {
    private final boolean isOn;
    private final boolean hasError;
    public AutoOnState(boolean isOn, boolean hasError) {
        this.isOn = isOn;
        this.hasError = hasError;
    }
    public boolean hasError() {
        return hasError;
    }
    public boolean isOn() {
        return isOn;
    }
}
