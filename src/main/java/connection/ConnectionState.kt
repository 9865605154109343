package connection

/**
 * A hearing device's state during a remote-support session, as the device state views show it:
 * not connected, connecting, connected (with its battery level), paired, or its fitting finished.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    PAIRED,
    FITTINGFINISHED,
}
