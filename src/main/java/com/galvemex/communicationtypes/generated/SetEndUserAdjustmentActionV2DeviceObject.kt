/*
 * Wraps VolumeActionV2 content under the SET_END_USER_ADJUSTMENT_ACTION_V2 id; the id is declared
 * outside the constructor, so data-class equality compares only content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetEndUserAdjustmentActionV2DeviceObject(
    override val content: VolumeActionV2
) : SingularDeviceObject {

    override val id = DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2
}
