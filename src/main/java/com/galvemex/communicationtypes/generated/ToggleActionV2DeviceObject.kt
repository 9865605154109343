/*
 * Wraps one ToggleActionV2 as a single device object tagged with DeviceObjectId.TOGGLE_ACTION_V2;
 * serialize passes straight through to the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ToggleActionV2DeviceObject(override val content: ToggleActionV2) :
    SingularDeviceObject {

    override val id = DeviceObjectId.TOGGLE_ACTION_V2

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }

    override fun toString(): String {
        return "ToggleActionV2DeviceObject(content=${this.content})"
    }
}
