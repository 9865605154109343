/*
 * Binds a WirelessProtocolBox value to the fixed id DISABLED_WIRELESS_PROTOCOLS as a singular
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisabledWirelessProtocolsDeviceObject(
    override val content: WirelessProtocolBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS
}
