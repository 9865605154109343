/*
 * Wraps a LiveActivityTime as a singular device object, and every instance carries the same
 * LIVE_ACTIVITY_TIME identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LiveActivityTimeDeviceObject(
  override val content: LiveActivityTime)
  : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.LIVE_ACTIVITY_TIME
}
