/*
 * Pairs devices through the mobile core bridge: pair checks the discovery service's map, stores
 * the listener by serial number and hands the core's discovered entry to the bridge. Removals call
 * the bridge, then drop matching entries from the controller's paired list.
 */
package com.galvemex.mobilecore

/** Pairs devices through the mobile core; completion arrives in [MCCallbackImpl]. */
internal class PairingServiceImpl(private val mobileCoreController: MobileCoreController) : PairingService {

    /** Listener of each pairing in progress, by serial number. */
    val pendingPairings = HashMap<SerialNumber, PairingService.PairingListener>()

    var pairingAbortListener: PairingService.PairingAbortListener? = null

    /**
     * A copy, so later changes to the controller's list don't reach callers.
     */
    override val pairedDevices: List<Device>
        get() = ArrayList<Device>(mobileCoreController.pairedDevices)

    override fun pair(device: DiscoveredDevice, listener: PairingService.PairingListener) {
        val serialNumber = device.descriptor.serialNumber
        val discovered = mobileCoreController.deviceDiscoveryServiceImpl.discoveredDevicesMap[device]
        // An undiscovered device fails at once with ConnectionFailed; nothing is stored.
        if (discovered == null) {
            mobileCoreController.logService.error(TAG, "pair: $serialNumber is not discovered")
            listener.onPairingFailed(serialNumber, PairingService.PairingFailedReason.ConnectionFailed)
            return
        }
        // A second pair for the same serial number replaces the earlier listener.
        pendingPairings[serialNumber] = listener
        mobileCoreController.mcBridge.pair(discovered)
    }

    override fun abortPairing(listener: PairingService.PairingAbortListener?) {
        pairingAbortListener = listener
        mobileCoreController.mcBridge.abortPairing()
    }

    override fun removePairing(device: Device) {
        mobileCoreController.mcBridge.removePairing(device.pairedDeviceHandle)
        // Removes every entry with that handle.
        mobileCoreController.pairedDevices.removeAll { it.pairedDeviceHandle == device.pairedDeviceHandle }
    }

    override fun removeAllPairings() {
        mobileCoreController.mcBridge.removeAllPairings()
        mobileCoreController.pairedDevices.clear()
    }

    companion object {
        private const val TAG = "PairingService"
    }
}
