/*
 * Serializable device object pairing a VolumeAction payload with the SET_CROS_BALANCE_ACTION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetCrosBalanceActionDeviceObject (
    override val content: VolumeAction
) : SingularDeviceObject {
    /**
     * Same for every instance, and copy never changes it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CROS_BALANCE_ACTION
}
