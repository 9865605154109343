package app.usage

import mpj.domain.msdk.common.Side

/**
 * Device information.
 *
 * @property isPhoneEar Whether this device is on the phone ear.
 * @property serialNumber Serial number of the device.
 * @property side Side of the device.
 */
data class DeviceInfo(
    val isPhoneEar: Boolean,
    val serialNumber: String,
    val side: Side,
)
