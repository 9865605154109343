/*
 * Immutable result of reading the activity data consent record from one device, keyed by its
 * serial number. hasError flags a failed read, and record is stored as given, with no null check.
 */
package com.galvemex.monitoring;

/** Activity data consent record read from one device. */
public final class MODeviceActivityDataConsentRecord {
    final String serialNumber;
    final MOActivityDataConsentRecord record;
    final boolean hasError;

    public MODeviceActivityDataConsentRecord(String serialNumber, MOActivityDataConsentRecord record, boolean hasError) {
        this.serialNumber = serialNumber;
        this.record = record;
        this.hasError = hasError;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public MOActivityDataConsentRecord getRecord() {
        return record;
    }

    public boolean getHasError() {
        return hasError;
    }

    @Override
    public String toString() {
        // Embeds the record through its own toString, or as null.
        return "MODeviceActivityDataConsentRecord{" +
                "serialNumber=" + serialNumber + "," +
                "record=" + record + "," +
                "hasError=" + hasError +
                "}";
    }
}
