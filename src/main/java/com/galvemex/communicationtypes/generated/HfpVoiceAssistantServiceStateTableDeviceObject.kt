/*
 * Wraps an array of DynamicServiceStateDescriptor entries as a serializable ArrayDeviceObject
 * tagged with the HFP voice assistant service state table id, with equality and hashing based on
 * the array contents and the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HfpVoiceAssistantServiceStateTableDeviceObject(
  override val content: Array<DynamicServiceStateDescriptor>,
  private val offset: Int = 0
) : ArrayDeviceObject<DynamicServiceStateDescriptor> {
  /**
   * Computed once at construction from the array size and offset, so three entries with offset 2
   * give ElementSelector(3, 2).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)

  override val id: DeviceObjectId = DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HfpVoiceAssistantServiceStateTableDeviceObject) return false

    // contentEquals compares the elements one by one, since plain Array equality compares
    // references.
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "HfpVoiceAssistantServiceStateTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
  }
}
