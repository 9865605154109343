package com.galvemex.mobilecore;

/** Priority of a device object access. */
public enum MCPriority {
    BACKGROUND,
    HIGH_PRIORITY,
}
