package com.galvemex.monitoring;

/** Installation state of a Roger licence. */
public enum MORogerLicenseStatus {
    NOT_INSTALLED,
    BOOKED,
    INSTALLED,
}
