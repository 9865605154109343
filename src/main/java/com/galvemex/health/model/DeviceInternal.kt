package com.galvemex.health.model

import com.galvemex.health.extensions.productKey
import com.galvemex.health.extensions.serialNumber
import com.galvemex.health.extensions.side
import com.galvemex.health.extensions.toCompSide
import com.galvemex.mobilecore.Device

/**
 * A health device with its last known phone-ear and connection state. The phone-ear flag is
 * unknown (null) until it has been read from the device or storage.
 */
data class DeviceInternal(
    val mcDevice: Device,
    private val _isPhoneEar: Boolean?,
    private val _isConnected: Boolean,
) {
    val serialNumber: String
        get() = mcDevice.serialNumber

    val productKey: String
        get() = mcDevice.productKey

    val isPhoneEar: Boolean
        get() = _isPhoneEar ?: false

    val isConnected: Boolean
        get() = _isConnected

    val deviceInfo: DeviceInfo
        get() = DeviceInfo(serialNumber, mcDevice.side.toCompSide(), isPhoneEar)
}
