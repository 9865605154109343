package com.galvemex.mobilecore

/** State of one client's connection to a device. */
enum class ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting,
}
