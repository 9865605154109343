/*
 * Wraps a SetRelativeStrengthAction as a serializable singular device object for the wind noise
 * canceller strength delta.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetWindNoiseCancellerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
    /**
     * Same constant for every instance, since it is not a constructor parameter.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION
}
