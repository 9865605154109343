/*
 * Wraps a HeliosPifAddress as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HELIOS_PIF_ADDRESSDeviceObject(
    override val content: HeliosPifAddress
) : SingularDeviceObject {
    /**
     * Body property, so every instance reports this id and equals ignores it.
     */
    override val id: DeviceObjectId = DeviceObjectId.HELIOS_PIF_ADDRESS
}
