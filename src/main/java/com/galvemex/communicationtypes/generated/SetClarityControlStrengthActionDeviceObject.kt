package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Set Clarity Control Strength
 *
 *
 * Object containing the signal clarity control Strength.
 * 
 * @property content The absolute strength to set.
 */
@Serializable
public data class SetClarityControlStrengthActionDeviceObject(
    override val content: AbsoluteStrength
)  : SingularDeviceObject {
    /**
     * The id is not passed in, so callers cannot pair this strength with another id. toString
     * leaves it out.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION
}
