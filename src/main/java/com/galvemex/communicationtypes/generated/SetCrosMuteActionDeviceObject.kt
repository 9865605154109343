package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Applies a mute action to the CROS device. */
@Serializable
data class SetCrosMuteActionDeviceObject(
    override val content: MuteAction,
) : SingularDeviceObject {
    /**
     * Fixed per class and kept out of the constructor, so callers never set it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CROS_MUTE_ACTION
}
