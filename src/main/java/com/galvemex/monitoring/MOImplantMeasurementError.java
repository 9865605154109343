package com.galvemex.monitoring;

/** Error of an implant measurement. */
public enum MOImplantMeasurementError {
    NONE,
    NOT_LOCKED,
    MEASUREMENT_FAILED,
}
