/*
 * Wraps an array of ProgramInstanceKey values as the device object with id
 * PROGRAM_INSTANCE_KEY_TABLE. It also builds an ElementSelector from the array length and a
 * starting offset. Because content is an array, equals, hashCode and toString are written out to
 * work element by element rather than by array reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class ProgramInstanceKeyTableDeviceObject(
  override public val content: Array<ProgramInstanceKey>,
  private val offset: Int = 0
) : ArrayDeviceObject<ProgramInstanceKey> {
  /**
   * Fixed at construction from content.size and offset; for example, 4 keys at offset 2 give
   * ElementSelector(4, 2).
   */
  override public val selector: ElementSelector = ElementSelector(content.size, offset)

  override public val id: DeviceObjectId = DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this::class.java) {
      return false
    }
    other as ProgramInstanceKeyTableDeviceObject

    // Compares elements, not references; offset is not compared, so two tables with equal keys but
    // different offsets count as equal.
    if (!this.content.contentEquals(other.content)) return false
    if (this.id != other.id) return false
    return true
  }

  override public fun hashCode(): Int {
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override public fun toString(): String {
    return "ProgramInstanceKeyTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
  }

  public companion object
}
