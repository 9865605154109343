package com.galvemex.mobilesdk.services.configuration

/**
 * Whether a double tap accepts or ends a call or stream.
 */
enum class AcceptEndCallOrAcceptStreamState {
    NOT_STARTED,
    READING,
    ENABLED,
    DISABLED,
    MISMATCH,
    NOT_AVAILABLE,
    ERROR,
}
