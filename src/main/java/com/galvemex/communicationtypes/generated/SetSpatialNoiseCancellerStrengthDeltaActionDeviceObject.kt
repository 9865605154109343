/*
 * Wraps a SetRelativeStrengthAction as a serializable singular device object whose id is always
 * the spatial noise canceller strength delta action.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetSpatialNoiseCancellerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION
}
