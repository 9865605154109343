package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * The available volume steps in the form of a (partial) [VolumeObject].
 */
@Serializable
data class VolumeStepTableV2DeviceObject(
  override val content: Array<VolumeObject>,
  private val offset: Int = 0,
) : ArrayDeviceObject<VolumeObject> {
  /**
   * Built once from the array size and offset, so three steps at offset 2 give ElementSelector(3,
   * 2).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.VOLUME_STEP_TABLE_V2

  // Equality covers the content and the id, not the offset.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as VolumeStepTableV2DeviceObject
    // Arrays are compared element by element, since data-class equality would compare array
    // references.
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    // Hashes only content and id, matching equals, so equal objects hash alike.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
