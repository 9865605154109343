/*
 * Wraps a SetProgressiveLevelAction as a serializable single-content device object whose id is
 * always SET_PROGRESSIVE_LEVEL_ACTION, whatever the content holds.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object whose content is a [SetProgressiveLevelAction].
 */
@Serializable
data class SetProgressiveLevelActionDeviceObject(
    override val content: SetProgressiveLevelAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION
}
