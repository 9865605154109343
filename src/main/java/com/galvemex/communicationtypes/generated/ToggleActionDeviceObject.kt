package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Provides a device object leaf holding [ToggleAction].
 */
@Serializable
data class ToggleActionDeviceObject(
    /**
     * Gets the content of the device object.
     */
    override val content: ToggleAction,
) : SingularDeviceObject {
    /**
     * The id is fixed for this type, so every instance reports TOGGLE_ACTION whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.TOGGLE_ACTION
}
