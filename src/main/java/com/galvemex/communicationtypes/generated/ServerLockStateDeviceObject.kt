/*
 * Wraps a ServerLockStateDescriptor as a serializable singular device object tagged with the
 * SERVER_LOCK_STATE id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

@kotlinx.serialization.Serializable
public data class ServerLockStateDeviceObject(public override val content: ServerLockStateDescriptor) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SERVER_LOCK_STATE
}
