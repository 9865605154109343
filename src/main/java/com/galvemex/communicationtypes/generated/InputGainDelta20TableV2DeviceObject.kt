/*
 * Wraps an array of InputGainDelta20V2 entries as a serializable array device object with a fixed
 * id, building its selector from the array length and an offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
public data class InputGainDelta20TableV2DeviceObject(
  override val content: Array<InputGainDelta20V2>,
  private val offset: Int = 0
) : ArrayDeviceObject<InputGainDelta20V2> {
  /**
   * Built once at construction from content.size, which an array cannot change.
   */
  public override val selector: ElementSelector = ElementSelector(content.size, offset)

  public override val id: DeviceObjectId = DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2

  // Equality covers the array contents and the id, not the offset.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as InputGainDelta20TableV2DeviceObject
    // Compares elements; the generated data class equals would compare array references.
    if (!Arrays.equals(content, other.content)) return false
    return id == other.id
  }

  public override fun hashCode(): Int {
    // Leaves out offset, matching equals.
    var result = Arrays.hashCode(content)
    result = 31 * result + id.hashCode()
    return result
  }
}
