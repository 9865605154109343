/*
 * Wraps an ImplantLockStateBox payload as a device object tagged with the fixed IMPLANT_LOCK_STATE
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ImplantLockStateDeviceObject(
    override val content: ImplantLockStateBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_LOCK_STATE
}
