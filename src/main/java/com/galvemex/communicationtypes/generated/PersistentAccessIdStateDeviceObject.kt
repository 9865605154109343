/*
 * Pairs a PersistentAccessId content with the fixed PERSISTENT_ACCESS_ID_STATE id, so it can be
 * handled as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class PersistentAccessIdStateDeviceObject(
    override val content: PersistentAccessId,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.PERSISTENT_ACCESS_ID_STATE
}
