/*
 * Exposes mobilecore pairing as PairingService, wrapping each mobilecore device in a
 * DeviceAdapter. A list built at construction is served until removeAllPairings clears it. After
 * that, or when no set was given, each getPairedDevices call rebuilds the list from the live
 * pairing service.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.remotecontrol.Device
import com.galvemex.remotecontrol.PairingService

/** Mobilecore's interface of a [MobileCoreController.pairingService] to
 * [PairingService]. */
internal class PairingServiceAdapter(private val adaptee: MobileCoreController, pairedDevices: Set<com.galvemex.mobilecore.Device>?) :
    PairingService {
    /**
     * Set only when the constructor gets a non-null set; dropped when all pairings are removed, otherwise never refreshed.
     */
    private var pairedDevicesArray: ArrayList<Device>? = null

    init {
        pairedDevices?.let {
            val list = ArrayList<Device>()
            for (device in pairedDevices) {
                list.add(DeviceAdapter(device))
            }
            pairedDevicesArray = list
        }
    }

    override fun removeAllPairings() {
        adaptee.pairingService.removeAllPairings()
        pairedDevicesArray = null
    }

    override fun getPairedDevices(): ArrayList<Device> {
        // The local copy shadows the field, so a freshly built list is returned but not cached. A
        // cached list is returned as the same instance on every call.
        var pairedDevicesArray = this.pairedDevicesArray
        if (pairedDevicesArray == null) {
            pairedDevicesArray = ArrayList()
            for (device in adaptee.pairingService.pairedDevices) {
                pairedDevicesArray.add(DeviceAdapter(device))
            }
        }
        return pairedDevicesArray
    }
}
