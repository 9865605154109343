/*
 * Serializable device object carrying a VolumeActionV2 payload, tagged with the separate V2 action
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetVolumeActionV2DeviceObject(
    override val content: VolumeActionV2,
) : SingularDeviceObject {
    /**
     * Kept outside the constructor, so copy cannot change it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_VOLUME_ACTION_V2
}
