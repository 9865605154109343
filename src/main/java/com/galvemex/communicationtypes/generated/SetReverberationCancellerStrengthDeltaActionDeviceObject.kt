package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Applies a relative strength delta, given by [content], to the reverberation canceller.
 */
@Serializable
public data class SetReverberationCancellerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Fixed, not a constructor parameter: copy() cannot change it, and equals() compares only
     * content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION
}
