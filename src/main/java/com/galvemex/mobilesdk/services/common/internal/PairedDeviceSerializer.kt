package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Turns a paired device into the string kept in the preferences and back; null marks data that
 * can not be written or read.
 */
internal interface PairedDeviceSerializer {
    fun serialize(device: PairedDevice): String?

    fun deserialize(data: String): PairedDevice?
}
