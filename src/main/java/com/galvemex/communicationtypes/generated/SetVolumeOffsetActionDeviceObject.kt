/*
 * Wraps a VolumeOffsetAction as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetVolumeOffsetActionDeviceObject(
    override val content: VolumeOffsetAction
) : SingularDeviceObject {
    /**
     * Declared in the class body, so data-class equality and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_VOLUME_OFFSET_ACTION
}
