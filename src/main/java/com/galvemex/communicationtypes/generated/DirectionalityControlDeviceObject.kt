/*
 * Wraps a single AbsoluteStrength as a serializable singular device object tagged with the
 * directionality-control id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DirectionalityControlDeviceObject(override val content: AbsoluteStrength) : SingularDeviceObject {
    override val id = DeviceObjectId.DIRECTIONALITY_CONTROL
}
