/*
 * Immutable holder for a country code read from a device and a flag for a failed read; the
 * constructor sets both once, and afterwards they are only read through the getters and toString.
 */
package com.galvemex.monitoring;

/** Country code stored in a device. */
public final class MOCountryCode {
    final String countryCode;
    final boolean hasError;

    public MOCountryCode(String countryCode, boolean hasError) {
        this.countryCode = countryCode;
        this.hasError = hasError;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean getHasError() {
        return hasError;
    }

    @Override
    public String toString() {
        return "MOCountryCode{" +
                "countryCode=" + countryCode + "," +
                "hasError=" + hasError +
                "}";
    }
}
