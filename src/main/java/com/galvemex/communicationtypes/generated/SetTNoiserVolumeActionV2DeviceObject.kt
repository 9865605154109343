/*
 * Wraps a VolumeActionV2 like the VolumeAction wrapper, but under its own
 * SET_T_NOISER_VOLUME_ACTION_V2 identifier, so the two kinds are told apart.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetTNoiserVolumeActionV2DeviceObject(
    override val content: VolumeActionV2
) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2
}
