package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Side

/**
 * Identity of a device whose health data is reported.
 */
data class DeviceInfo(
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean
)
