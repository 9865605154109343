package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object that is used to change the current volume of the device.
*/
@Serializable
data class ElectricVolumeDeviceObject(
    /**
     * Content holding the new volume value.
     */
    override val content: VolumeObject,
) : SingularDeviceObject {
    /**
     * Device object ID of this Device Object
     */
    override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_VOLUME
}
