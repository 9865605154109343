package com.galvemex.monitoring;

/** Receiver category of a Roger licence. */
public enum MORogerLicenseRxCategory {
    UNKNOWN,
    SCHOOL,
    ADULT,
}
