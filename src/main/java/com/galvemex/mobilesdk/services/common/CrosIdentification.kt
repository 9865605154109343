package com.galvemex.mobilesdk.services.common

/**
 * Role of a device in a CROS system.
 */
enum class CrosIdentification {
    NO_CROS,
    CROS_RX,
    CROS_TX,
}
