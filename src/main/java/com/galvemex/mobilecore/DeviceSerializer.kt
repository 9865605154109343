package com.galvemex.mobilecore

/** Turns a paired device into a string to store, and back into the same device. */
interface DeviceSerializer {
    fun serialize(device: Device): String

    /** The device stored in [data], or null when [data] is not a stored device. */
    fun deserialize(data: String): Device?
}
