/*
 * Wraps a VolumeTypeBox as a single-content device object whose id is always
 * DeviceObjectId.VOLUME_BEHAVIOR, whatever the content holds.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class VolumeBehaviorDeviceObject(override val content: VolumeTypeBox): SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.VOLUME_BEHAVIOR
}
