package compat

import devices.HearingDevice
import devices.HiPair
import devices.PairableItem
import mpj.domain.compatibility.Compatibility
import mpj.domain.msdk.services.common.CrosIdentification
import mpj.domain.msdk.services.common.HearingSystemType
import mpj.domain.msdk.services.common.PrivateLabel

/**
 * Why a device found in discovery can't be used with the app on its own, or null when it can:
 * a bimodal system, a private label device, or a CROS transmitter without its receiver.
 */
fun ofDevice(device: HearingDevice): Compatibility? = when {
    device.hearingSystemType == HearingSystemType.BIMODAL -> Compatibility.HEARING_SYSTEM_TYPE
    device.privateLabel != PrivateLabel.NO -> Compatibility.PRIVATE_LABEL
    device.crosIdentification == CrosIdentification.CROS_TX -> Compatibility.CROS_SINGLE_TX
    else -> null
}

/** As [ofDevice] for a single device; a pair is usable when both sides are (a CROS transmitter may be one of them). */
fun ofPairable(item: PairableItem): Compatibility? = when (item) {
    is HearingDevice -> ofDevice(item)
    is HiPair -> listOf(item.left, item.right)
        .firstNotNullOfOrNull { side -> ofDevice(side)?.takeIf { it != Compatibility.CROS_SINGLE_TX } }
}
