package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object carrying a [ManualExerciseMinutesStartAction].
 */
@Serializable
public data class ManualExerciseMinutesStartActionDeviceObject(
    override val content: ManualExerciseMinutesStartAction,
) : SingularDeviceObject {
    /**
     * Device object id.
     */
    override val id: DeviceObjectId = DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION
}
