package com.galvemex.health.model.cache

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Side
import java.util.UUID

/**
 * The device a cached data set was read from, as it was at reading time.
 */
data class CacheDevice(
    val contextId: UUID,
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean,
    val productKey: String,
    val productVersion: String,
)

val CacheDevice.deviceInfo: DeviceInfo
    get() = DeviceInfo(serialNumber, side, isPhoneEar)
