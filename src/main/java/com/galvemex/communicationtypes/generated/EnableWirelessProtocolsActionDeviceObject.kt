/*
 * Pairs a WirelessProtocolBox payload with the ENABLE_WIRELESS_PROTOCOLS_ACTION id as one
 * serializable device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
/**
 * Device object for enabling wireless protocols
 */
data class EnableWirelessProtocolsActionDeviceObject(
    override val content: WirelessProtocolBox
) : SingularDeviceObject {
    
    /**
     * Fixed for the class and outside the primary constructor, so it cannot be set on creation.
     */
    override val id: DeviceObjectId = DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION
    
}
