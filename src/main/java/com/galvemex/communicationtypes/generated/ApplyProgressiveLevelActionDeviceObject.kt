package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps one ApplyProgressiveLevelAction; id is always APPLY_PROGRESSIVE_LEVEL_ACTION for this
 * class.
 */
@Serializable
public data class ApplyProgressiveLevelActionDeviceObject(
  override val content: ApplyProgressiveLevelAction,
) : SingularDeviceObject {
  // Not part of the primary constructor, so copy/equals/hashCode/toString only cover content.
  override val id: DeviceObjectId = DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION
}
