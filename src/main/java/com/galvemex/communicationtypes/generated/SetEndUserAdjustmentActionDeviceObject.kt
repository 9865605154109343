/*
 * Wraps a VolumeAction payload, not the V2 type, as a serializable singular device object
 * identified as SET_END_USER_ADJUSTMENT_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetEndUserAdjustmentActionDeviceObject(
    override val content: VolumeAction
) : SingularDeviceObject {

    override val id = DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION
}
