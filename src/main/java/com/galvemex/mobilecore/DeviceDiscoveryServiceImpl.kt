package com.galvemex.mobilecore

/** Runs the mobile core's discovery and keeps the devices it currently sees. */
internal class DeviceDiscoveryServiceImpl(private val mobileCoreController: MobileCoreController) : DeviceDiscoveryService {

    /** Devices the current or last discovery saw, with what the mobile core reported for each. */
    val discoveredDevicesMap = HashMap<DiscoveredDevice, MCDiscoveredDevice>()

    @Volatile
    override var isDiscovering: Boolean = false
        private set

    override fun startDiscovery(listener: DeviceDiscoveryService.DiscoveredDeviceListener) {
        mobileCoreController.discoveredDeviceListener = listener
        if (!isDiscovering) {
            isDiscovering = true
            // A new discovery forgets the devices of the last one; stopping keeps them pairable.
            discoveredDevicesMap.clear()
            mobileCoreController.mcBridge.startDiscovery()
        }
    }

    override fun stopDiscovery() {
        if (isDiscovering) {
            isDiscovering = false
            mobileCoreController.mcBridge.stopDiscovery()
        }
        mobileCoreController.discoveredDeviceListener = null
    }

    /** Discovery has stopped by itself: the listener is told and dropped. */
    fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        isDiscovering = false
        discoveredDevicesMap.clear()
        val listener = mobileCoreController.discoveredDeviceListener
        mobileCoreController.discoveredDeviceListener = null
        listener?.onDiscoveryFailed(reason)
    }
}
