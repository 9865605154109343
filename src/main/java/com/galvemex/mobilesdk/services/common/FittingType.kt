package com.galvemex.mobilesdk.services.common

/**
 * How the device was fitted.
 */
enum class FittingType {
    UNKNOWN,
    DEFAULT,
    CUSTOMER,
    LOCKED,
}
