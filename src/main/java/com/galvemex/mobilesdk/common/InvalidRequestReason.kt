package com.galvemex.mobilesdk.common

/**
 * Why a request was rejected.
 */
sealed class InvalidRequestReason(val description: String = "") {
    /** The service or device is not in a state that allows the request. */
    class InvalidState(message: String = "Invalid state.") : InvalidRequestReason(message)

    /** The requested feature is not available right now. */
    class Unavailable(message: String = "Unavailable.") : InvalidRequestReason(message)

    /** The device or service does not support the request. */
    class Unsupported(message: String = "Unsupported.") : InvalidRequestReason(message)

    /** The request is not supported for a CROS device. */
    class UnsupportedForCrosDevice(message: String = "Unsupported for CROS device.") : InvalidRequestReason(message)

    override fun toString(): String = "${this::class.java.simpleName}(description='$description')"
}
