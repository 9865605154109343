/*
 * Encodes an atomic-access action as a 5-byte structure: an 8-bit action code followed by two
 * 16-bit access ids. The constructor wraps each value in its wire type once. serialize writes the
 * fields in declaration order, and deserializeFrom reads them back in that same order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class AtomicAccessAction(
  public val aaAction: AaActionType,
  public val persistentAccessId: Int,
  public val volatileAccessId: Int,
) : StructureType {
  /**
   * Transient keeps these wire wrappers out of kotlinx serialization, so only the three public
   * properties are serialized there.
   */
  @Transient
  private val _aaAction: Enum8 = Enum8(aaAction.value)

  @Transient
  private val _persistentAccessId: UInt16 = UInt16(persistentAccessId)

  @Transient
  private val _volatileAccessId: UInt16 = UInt16(volatileAccessId)

  /**
   * The write order here must match the read order in deserializeFrom, or fields come back
   * swapped.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_aaAction)
    stream.serialize(_persistentAccessId)
    stream.serialize(_volatileAccessId)
    return stream.bytes
  }

  public companion object {
    public const val SERIALIZED_BYTE_COUNT: Int = 5

    /**
     * Reads count back-to-back records of SERIALIZED_BYTE_COUNT bytes each; for example, count 3
     * consumes bytes 0 to 14.
     */
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<AtomicAccessAction> {
      val list: MutableList<AtomicAccessAction> = ArrayList()
      val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      repeat(count) {
        list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return list.toTypedArray()
    }

    /**
     * Defaults to little-endian, so bytes written in another order need that byteOrder passed
     * explicitly.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AtomicAccessAction {
      val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      return AtomicAccessAction(
        AaActionType.createFromValue(Enum8.deserializeFrom(stream).get()),
        UInt16.deserializeFrom(stream).get(),
        UInt16.deserializeFrom(stream).get(),
      )
    }
  }
}
