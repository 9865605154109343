package com.galvemex.health.model

/**
 * Identity of a health device as the health component keys its data: serial number, fitted side
 * and whether it is the phone ear (the device the phone streams to).
 */
data class DeviceInfo(
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean,
)
