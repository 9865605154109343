package com.galvemex.mobilecore

/** Keeps one [DeviceImpl] per serial number, so a device paired again keeps its observers. */
internal class DeviceRepository(private val mobileCoreController: MobileCoreController) {
    private val devices = HashMap<SerialNumber, DeviceImpl>()

    /** The device with this descriptor's serial number, updated to the given handle and name. */
    @Synchronized
    fun getDevice(pairedDeviceHandle: PairedDeviceHandle, bluetoothName: String, descriptor: DeviceDescriptor): DeviceImpl {
        val existing = devices[descriptor.serialNumber]
        if (existing != null) {
            existing.updateConnectionInfo(pairedDeviceHandle, bluetoothName, descriptor)
            return existing
        }
        return DeviceImpl(mobileCoreController, pairedDeviceHandle, bluetoothName, descriptor).also {
            devices[descriptor.serialNumber] = it
        }
    }

    @Synchronized
    fun remove(serialNumber: SerialNumber) {
        devices.remove(serialNumber)
    }

    @Synchronized
    fun clear() {
        devices.clear()
    }
}
