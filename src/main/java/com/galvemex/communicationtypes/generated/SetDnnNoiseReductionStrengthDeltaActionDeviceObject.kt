package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Changes the strength of the DNN noise reduction by a relative amount. */
@Serializable
data class SetDnnNoiseReductionStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Identical across instances regardless of content; it names the object kind, not its value.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION
}
