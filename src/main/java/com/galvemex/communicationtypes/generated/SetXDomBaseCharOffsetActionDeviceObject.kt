/*
 * Wraps one XDomChar as a device object tagged with the SET_X_DOM_BASE_CHAR_OFFSET_ACTION id, and
 * turns it into bytes in the requested order through the SingularDeviceObject default
 * serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetXDomBaseCharOffsetActionDeviceObject(
        override val content: XDomChar
) : SingularDeviceObject {
    override val id = DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION
    override fun serialize(order: ByteOrder): Array<Byte> {
        return super<SingularDeviceObject>.serialize(order)
    }
}
