/*
 * Wraps a ZoomControl payload as a singular device object whose id is always fixed to
 * ZOOM_CONTROL.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ZoomControlDeviceObject(
  override val content : ZoomControl,
) : SingularDeviceObject {
  override val id : DeviceObjectId = DeviceObjectId.ZOOM_CONTROL
}
