/*
 * Wraps a VolumeActionV2 as a singular device object whose id is always
 * SET_AMBIENT_BALANCE_ACTION_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetAmbientBalanceActionV2DeviceObject(
    public override val content: com.galvemex.communicationtypes.generated.VolumeActionV2,
) : SingularDeviceObject {
    /**
     * The id lives in the body rather than the constructor, so callers cannot override it, and
     * equals, hashCode and copy ignore it.
     */
    public override val id: com.galvemex.communicationtypes.generated.DeviceObjectId =
        com.galvemex.communicationtypes.generated.DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2
}
