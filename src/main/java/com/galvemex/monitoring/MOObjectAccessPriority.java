package com.galvemex.monitoring;

/** Priority of a device object access. */
public enum MOObjectAccessPriority {
    BACKGROUND,
    HIGH_PRIORITY,
}
