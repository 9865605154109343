/*
 * Encodes an implant-conditioning action, which holds one millisecond duration, as a two-byte
 * record and decodes such records back, either singly or as a packed run. Serialization writes the
 * duration's raw UInt16 through a stream in the caller's byte order, and decoding reads that value
 * back and wraps it in Milliseconds.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.Milliseconds
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StartImplantConditioningAction(val duration: Milliseconds) : StructureType {

  // Raw value written to the byte stream; not part of the serialized form
  @Transient
  private val _duration: UInt16 = duration.rawValue

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    stream.serialize(_duration)
    return stream.bytes
  }

  /**
   * Only duration is compared, because _duration is derived from it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as StartImplantConditioningAction
    return duration == other.duration
  }

  override fun hashCode(): Int {
    // Since the result starts at 0, it equals duration.hashCode(), which matches equals.
    var result = 0
    result = 31 * result + duration.hashCode()
    return result
  }

  companion object {
    const val SERIALIZED_BYTE_COUNT = 2

    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<StartImplantConditioningAction> {

      val list = ArrayList<StartImplantConditioningAction>()

      // Each element takes SERIALIZED_BYTE_COUNT bytes in sequence, so a count of 3 consumes 6
      // bytes.
      val stream = StreamSerializableStream(bytes, byteOrder)
      (0 until count).forEach { list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }

      return list.toTypedArray()
    }

    fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): StartImplantConditioningAction {

      val stream = StreamSerializableStream(bytes, byteOrder)
      val duration = Milliseconds(UInt16.deserializeFrom(stream))

      return StartImplantConditioningAction(duration)
    }
  }
}
