package com.galvemex.mobilecore

/** A device found by discovery, not yet paired. Equal when name and descriptor are equal. */
data class DiscoveredDevice(val bluetoothName: String, val descriptor: DeviceDescriptor)
