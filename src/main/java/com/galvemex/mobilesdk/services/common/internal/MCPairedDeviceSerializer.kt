/*
 * Maps a PairedDevice to the core DeviceSerializer's string and back. Whenever either direction
 * yields nothing, it logs an error and returns null. Deserialized devices are rebuilt with this
 * class's logger and handler.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler
import com.galvemex.mobilecore.DeviceSerializer
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Stores a paired device as the core's serialized device; a device without a core device has no
 * stored form.
 */
internal class MCPairedDeviceSerializer(
    private val deviceSerializer: DeviceSerializer,
    private val logger: Logger,
    private val handler: Handler,
) : PairedDeviceSerializer {

    /**
     * A device whose mcDevice is null never reaches the core serializer.
     */
    override fun serialize(device: PairedDevice): String? =
        device.mcDevice?.let { deviceSerializer.serialize(it) }
            ?: null.also { logger.error(TAG, "Cannot serialize device ${device.serialNumber}: no core device") }

    /**
     * Any null from the core is logged here and passed on as null; nothing is caught.
     */
    override fun deserialize(data: String): PairedDevice? =
        deviceSerializer.deserialize(data)?.let { PairedDevice(it, logger, handler) }
            ?: null.also { logger.error(TAG, "Cannot deserialize paired device data") }
}
