package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Raw classifier proportions of the main classifier over a short term time span.
 *
 * @property content Array of proportion histories in all classes
 * @property offset Start index of the content (default: zero)
 * @property selector Access of proportions from offset
 */
@Serializable
data class MainClassifierRawProportionsShortTermHistoryDeviceObject(
  override val content: Array<ClassifierProportionHistory>, 
  private val offset: Int = 0,
) : ArrayDeviceObject<ClassifierProportionHistory> {
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY

  // Equality covers the content by value and the id, not the offset
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as MainClassifierRawProportionsShortTermHistoryDeviceObject

    // Element-wise comparison via contentEquals; the data class default would compare array
    // references, so equal histories held in separate arrays would not match.
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    // Like equals, this leaves out offset, so objects differing only in offset share a hash code
    // and act as the same hash map key.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
