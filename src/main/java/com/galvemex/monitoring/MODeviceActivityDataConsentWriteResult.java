/*
 * Immutable outcome of writing the activity data consent record to one device: the device's serial
 * number and whether the write failed, set once by the constructor and read through the getters
 * and toString.
 */
package com.galvemex.monitoring;

/** Outcome of writing an activity data consent record to one device. */
public final class MODeviceActivityDataConsentWriteResult {
    final String serialNumber;
    final boolean hasError;

    public MODeviceActivityDataConsentWriteResult(String serialNumber, boolean hasError) {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean getHasError() {
        return hasError;
    }

    @Override
    public String toString() {
        return "MODeviceActivityDataConsentWriteResult{" +
                "serialNumber=" + serialNumber + "," +
                "hasError=" + hasError +
                "}";
    }
}
