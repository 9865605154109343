package com.galvemex.mobilesdk.services.configuration

/**
 * Sensitivity of the tap control.
 */
enum class TapSensitivity {
    LOW,
    MID,
    HIGH,
}
