package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Raw classifier proportions of the main classifier.
 *
 * @property content Array of proportions in all classes
 * @property offset Start index of the content (default: zero)
 * @property selector Access of proportions from offset
 */
@Serializable
data class MainClassifierRawProportionsDeviceObject(
  override val content: Array<ClassifierProportion>, 
  private val offset: Int = 0,
) : ArrayDeviceObject<ClassifierProportion> {
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS

  // Equality covers the content by value and the id, not the offset
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as MainClassifierRawProportionsDeviceObject

    // contentEquals compares the arrays element by element; the generated data class equality
    // would compare array references, so two objects holding equal proportions in separate arrays
    // would not match.
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    // Uses the same fields as equals, so objects that differ only in offset also get the same hash
    // code.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
