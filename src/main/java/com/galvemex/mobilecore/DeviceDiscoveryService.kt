package com.galvemex.mobilecore

/** Finds devices nearby that can be paired. */
interface DeviceDiscoveryService {
    /** Discovery events, on the mobile core's thread. */
    interface DiscoveredDeviceListener {
        fun onDeviceDiscovered(device: DiscoveredDevice)
        fun onDeviceDisappeared(device: DiscoveredDevice)
        fun onDeviceButtonPressed(device: DiscoveredDevice)
        fun onDiscoveryFailed(reason: DiscoveryFailedReason)
    }

    val isDiscovering: Boolean

    /** Starts discovery, reporting to [listener] until [stopDiscovery]; replaces an earlier listener. */
    fun startDiscovery(listener: DiscoveredDeviceListener)

    fun stopDiscovery()
}
