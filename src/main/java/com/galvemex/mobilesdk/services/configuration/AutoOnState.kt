package com.galvemex.mobilesdk.services.configuration

/**
 * Auto-on setting of a device as last read or written; MISMATCH when the devices of a pair differ.
 */
enum class AutoOnState {
    NOT_STARTED,
    READING,
    ENABLED,
    DISABLED,
    MISMATCH,
    NOT_AVAILABLE,
    ERROR,
}
