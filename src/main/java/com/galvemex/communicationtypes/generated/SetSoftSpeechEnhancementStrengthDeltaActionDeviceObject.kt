/*
 * Wraps a SetRelativeStrengthAction as one serializable singular device object under a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetSoftSpeechEnhancementStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Set in the body, not the constructor, so no instance can carry another id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION
}
