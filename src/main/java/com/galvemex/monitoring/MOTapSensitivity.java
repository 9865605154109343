package com.galvemex.monitoring;

/** Sensitivity of the tap control. */
public enum MOTapSensitivity {
    LOW,
    MEDIUM,
    HIGH,
}
