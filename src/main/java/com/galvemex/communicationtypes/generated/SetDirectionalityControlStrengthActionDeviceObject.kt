/*
 * Wraps an absolute strength as a serializable single-content device object tagged with a fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Sets the absolute strength of the directionality control. */
@Serializable
data class SetDirectionalityControlStrengthActionDeviceObject(
    override val content: AbsoluteStrength,
) : SingularDeviceObject {
    /**
     * Declared in the body, so every instance has this id, and the data class's equals and copy
     * ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION
}
