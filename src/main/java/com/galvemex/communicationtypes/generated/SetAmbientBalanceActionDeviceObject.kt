/*
 * Wraps a VolumeAction as a singular device object whose id is always SET_AMBIENT_BALANCE_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetAmbientBalanceActionDeviceObject(
    public override val content: com.galvemex.communicationtypes.generated.VolumeAction,
) : SingularDeviceObject {
    /**
     * The id lives in the body rather than the constructor, so callers cannot override it, and
     * equals, hashCode and copy ignore it.
     */
    public override val id: com.galvemex.communicationtypes.generated.DeviceObjectId =
        com.galvemex.communicationtypes.generated.DeviceObjectId.SET_AMBIENT_BALANCE_ACTION
}
