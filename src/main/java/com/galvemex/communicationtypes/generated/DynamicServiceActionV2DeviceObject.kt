/*
 * Wraps a DynamicServiceActionV2 payload as a SingularDeviceObject with the fixed id
 * DYNAMIC_SERVICE_ACTION_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DynamicServiceActionV2DeviceObject(override val content: DynamicServiceActionV2) : SingularDeviceObject {
    override val id = DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2
}
