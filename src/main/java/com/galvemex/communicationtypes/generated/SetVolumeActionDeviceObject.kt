/*
 * Serializable device object carrying a VolumeAction payload under a fixed action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetVolumeActionDeviceObject(
    override val content: VolumeAction,
) : SingularDeviceObject {
    /**
     * Fixed per class, so only content distinguishes two instances in equality.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_VOLUME_ACTION
}
