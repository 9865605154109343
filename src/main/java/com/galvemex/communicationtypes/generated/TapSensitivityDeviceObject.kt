package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The tap sensitivity device object type.
 */
@Serializable
data class TapSensitivityDeviceObject(
    override val content: TapSensitivityBox
) : SingularDeviceObject {
    /**
     * See [DeviceObject.id].
     */
    override val id: DeviceObjectId = DeviceObjectId.TAP_SENSITIVITY
}
