/*
 * Pairs a VolumeAction with the fixed SET_T_NOISER_VOLUME_ACTION identifier, giving a serializable
 * singular device object for that action.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetTNoiserVolumeActionDeviceObject(
    override val content: VolumeAction
) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_T_NOISER_VOLUME_ACTION
}
