package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device Object that is used to initiate a muting action.
*/
@Serializable
data class ElectricMuteActionDeviceObject(
    /**
     * Content holding the muting action information.
     */
    override val content: MuteAction,
) : SingularDeviceObject {
    /**
     * Device object ID of this Device Object
     */
    override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_MUTE_ACTION
}
