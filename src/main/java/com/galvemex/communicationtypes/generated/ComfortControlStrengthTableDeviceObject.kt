/*
 * Wraps an array of AbsoluteStrength values as a device object tagged with the comfort control
 * strength table id. Its selector covers the whole array from an optional offset, and equality
 * compares array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * ComfortControl strength table.
 */
@Serializable
public data class ComfortControlStrengthTableDeviceObject(
  public override val content: Array<AbsoluteStrength>,
  private val offset: Int = 0,
) : ArrayDeviceObject<AbsoluteStrength> {
  /**
   * For example, three entries with offset 2 give count 3 and offset 2.
   */
  public override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

  public override val id: DeviceObjectId = DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ComfortControlStrengthTableDeviceObject

    // The offset is not compared, so the same content at different offsets counts as equal.
    return content.contentEquals(other.content) && id == other.id
  }

  public override fun hashCode(): Int {
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
