/*
 * Wraps a HealthDevice and exposes its identity fields through the underlying Device. mcDevice is
 * captured once at construction; every other property is a getter re-read on each access.
 */
package com.galvemex.health.device.internal

import com.galvemex.health.device.HealthDevice
import com.galvemex.health.extensions.productKey
import com.galvemex.health.extensions.productVersion
import com.galvemex.health.extensions.side
import com.galvemex.health.extensions.toCompSide
import com.galvemex.health.model.Side
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceCrosIdentification
import java.util.UUID

class HCHealthDevice(private val healthDevice: HealthDevice) {

    /**
     * Unlike isCrosTx, the other getters read this stored reference rather than going through
     * healthDevice.
     */
    val mcDevice: Device = healthDevice.mcDevice
    val contextId: UUID get() = healthDevice.contextId
    val productKey: String get() = mcDevice.productKey
    val productVersion: String get() = mcDevice.productVersion
    val serialNumber: String get() = mcDevice.descriptor.serialNumber
    val side: Side get() = mcDevice.side.toCompSide()
    val isCrosTx: Boolean get() = (healthDevice.mcDevice.descriptor.crosIdentification == DeviceCrosIdentification.CrosTx)
}
