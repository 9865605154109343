/*
 * Pairs an ImplantLockInfo payload with the fixed IMPLANT_LOCK_INFO device object id, whatever the
 * content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ImplantLockInfoDeviceObject(
    override val content: ImplantLockInfo
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_LOCK_INFO
}
