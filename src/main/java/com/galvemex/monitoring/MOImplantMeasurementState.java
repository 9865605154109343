package com.galvemex.monitoring;

/** State of an implant measurement. */
public enum MOImplantMeasurementState {
    IDLE,
    RUNNING,
    FINISHED,
}
