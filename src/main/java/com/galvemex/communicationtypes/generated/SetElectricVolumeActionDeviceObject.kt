/*
 * Wraps a VolumeActionV2 payload as a serializable singular device object whose id is always
 * SET_ELECTRIC_VOLUME_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetElectricVolumeActionDeviceObject(
    override val content: VolumeActionV2
) : SingularDeviceObject {

    override val id = DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION
}
