package com.galvemex.health.component

import com.galvemex.mobilecore.Device

enum class DeviceConnectionState {
    CONNECTED,
    DISCONNECTED,
}

interface DeviceConnectionObserver {
    fun onConnected(device: Device)
    fun onDisconnected(device: Device)
}

interface DeviceConnectionNotifier {
    fun registerObserver(observer: DeviceConnectionObserver)
    fun unregisterObserver(observer: DeviceConnectionObserver)
}

interface DeviceConnectionStateProvider {
    fun getConnectionState(device: Device): DeviceConnectionState
}

/**
 * Supplied by the host: tells the health component the connection state of its devices and
 * notifies it of connections and disconnections.
 */
interface DeviceConnectionManager : DeviceConnectionNotifier, DeviceConnectionStateProvider
