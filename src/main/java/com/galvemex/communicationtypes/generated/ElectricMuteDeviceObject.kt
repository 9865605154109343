package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device Object that is used to mute and unmute the sound output.
*/
@Serializable
data class ElectricMuteDeviceObject(
    /**
     * Content holding the new mute state.
     */
    override val content: MuteState,
) : SingularDeviceObject {
    /**
     * Device object ID of this Device Object
     */
    override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_MUTE
}
