/*
 * Models a service's connection state as one of five nested subclasses, each carrying a map from
 * paired device to that device's connection state. The private constructor limits subclassing to
 * these nested classes.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * The connection state of a service.
 */
internal open class ServiceConnectionState private constructor(
    var connectionsStates: Map<PairedDevice, DeviceConnectionState>
) {

    /**
     * Each flag tests the runtime subclass, so for an instance of any nested class exactly one of
     * them is true.
     */
    val isConnected: Boolean get() = this is Connected
    val isPartaiallyConnected: Boolean get() = this is PartiallyConnected
    val isConnecting: Boolean get() = this is Connecting
    val isDisconnecting: Boolean get() = this is Disconnecting
    val isDisconnected: Boolean get() = this is Disconnected

    class Connected(connectionsStates: Map<PairedDevice, DeviceConnectionState>) :
        ServiceConnectionState(connectionsStates)

    class PartiallyConnected(connectionsStates: Map<PairedDevice, DeviceConnectionState>) :
        ServiceConnectionState(connectionsStates)

    class Connecting(connectionsStates: Map<PairedDevice, DeviceConnectionState>) :
        ServiceConnectionState(connectionsStates)

    class Disconnecting(connectionsStates: Map<PairedDevice, DeviceConnectionState>) :
        ServiceConnectionState(connectionsStates)

    class Disconnected(connectionsStates: Map<PairedDevice, DeviceConnectionState>) :
        ServiceConnectionState(connectionsStates)
}
