package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Applies a relative strength delta, given by [content], to the shock control.
 */
@Serializable
public data class SetShockControlStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Same content type as the reverberation canceller delta action, so this distinct id marks the
     * target.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION
}
