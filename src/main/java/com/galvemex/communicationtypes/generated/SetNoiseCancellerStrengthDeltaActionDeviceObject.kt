/*
 * Same shape as the narrow band coupling factor object, but tagged with the noise canceller
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetNoiseCancellerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Fixed identifier; the constructor offers no way to pass a different one.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION
}
