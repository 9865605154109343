/*
 * Serializable singular device object for the reset-connection-related-data action; its id never
 * varies between instances.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ResetConnectionRelatedDataActionDeviceObject(override val content: Void) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION
}
