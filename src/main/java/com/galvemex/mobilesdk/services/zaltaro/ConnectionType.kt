package com.galvemex.mobilesdk.services.zaltaro

/**
 * Network the phone uses during a remote support call.
 */
enum class ConnectionType {
    INTERRUPTED,
    TWO_G,
    THREE_G,
    FOUR_G,
    FIVE_G,
    WIFI,
    OTHER,
}
