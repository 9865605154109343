/*
 * Wraps a ToggleSequence as a singular device object whose id is fixed to DYNAMIC_TOGGLE_SEQUENCE
 * for every instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class DynamicToggleSequenceDeviceObject(
    override val content: ToggleSequence
) : SingularDeviceObject
{
    override val id: DeviceObjectId = DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE
}
