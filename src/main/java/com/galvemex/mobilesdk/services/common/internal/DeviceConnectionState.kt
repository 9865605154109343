package com.galvemex.mobilesdk.services.common.internal

/**
 * Disconnected is a class so each instance can carry its own reason; the other states hold no data
 * and are singletons.
 */
internal sealed class DeviceConnectionState {
    /**
     * This type indicates a disconnected device.
     * @param disconnectReason providing more details about the disconnection state
     */
    class Disconnected(val disconnectReason: DisconnectReason? = null) : DeviceConnectionState()

    /**
     * A device is in the connecting state.
     */
    object Connecting : DeviceConnectionState()

    /**
     * A device is in the connected state.
     */
    object Connected : DeviceConnectionState()

    /**
     * A device is in the disconnecting state.
     */
    object Disconnecting : DeviceConnectionState()

    /**
     * The reason of disconnect.
     */
    enum class DisconnectReason {
        /**
         * disconnectReason defaults to null, so a Disconnected state may carry none of these
         * reasons.
         */
        OVERRULED,

        REMOTE_TERMINATED,

        LOCAL_TERMINATED,

        FAILURE
    }
}
