/*
 * Serializable device object pairing a VolumeActionV2 payload with its own id, distinct from
 * SET_CROS_BALANCE_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetCrosBalanceActionV2DeviceObject (
    override val content: VolumeActionV2
) : SingularDeviceObject {
    /**
     * Constant, so instances differ only by content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CROS_BALANCE_ACTION_V2
}
