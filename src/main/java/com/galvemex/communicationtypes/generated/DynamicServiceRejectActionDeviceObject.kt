/*
 * Pairs a DynamicServiceRejectAction payload with its device object id, so it can be handled as a
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * DynamicServiceRejectAction DeviceObject
 */
@Serializable
public data class DynamicServiceRejectActionDeviceObject(
     override val content: DynamicServiceRejectAction
): SingularDeviceObject {
     /**
      * Fixed in the class body, so every instance has the same id, whatever its content.
      */
     override val id: DeviceObjectId = DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION
}
