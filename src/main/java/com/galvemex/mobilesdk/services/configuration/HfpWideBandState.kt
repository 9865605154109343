package com.galvemex.mobilesdk.services.configuration

/**
 * HFP wide band speech setting of a device as last read or written; MISMATCH when the devices of a pair differ.
 */
enum class HfpWideBandState {
    NOT_STARTED,
    READING,
    ENABLED,
    DISABLED,
    MISMATCH,
    NOT_AVAILABLE,
    ERROR,
}
