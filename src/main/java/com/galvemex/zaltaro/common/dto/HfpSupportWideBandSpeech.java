/*
 * Immutable result holding whether adaptive bandwidth is enabled together with an error flag; both
 * are fixed at construction and read through plain getters.
 */
package com.galvemex.zaltaro.common.dto;

public class HfpSupportWideBandSpeech {
    private final boolean adaptiveBandwidthEnabled;
    private final boolean hasError;

    public HfpSupportWideBandSpeech(boolean adaptiveBandwidthEnabled, boolean hasError) {
        this.adaptiveBandwidthEnabled = adaptiveBandwidthEnabled;
        this.hasError = hasError;
    }

    public boolean hasError() {
        return hasError;
    }

    public boolean isAdaptiveBandwidthEnabled() {
        return adaptiveBandwidthEnabled;
    }
}
