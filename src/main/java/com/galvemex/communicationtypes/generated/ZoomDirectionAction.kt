/*
 * Describes a zoom direction action as a fixed-size binary structure that also has a
 * kotlinx-serializable form. The constructor values are wrapped into wire types when the object is
 * built, and serialize writes those wrappers to a stream in a fixed order. The companion reverses
 * this, reading one record, or a run of equally sized records, back into actions.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ZoomDirectionAction(
  val randId : kotlin.Int,
  val silent : kotlin.Boolean,
  val direction : Direction,
  ) : StructureType {

  override fun serialize(
    byteOrder : ByteOrder
  ): kotlin.Array<kotlin.Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    // This write order is the wire layout and must match the read order in deserializeFrom.
    stream.serialize(_randId)
    stream.serialize(_silent)
    stream.serialize(_direction)
    return stream.bytes
  }

  /**
   * Transient keeps these wrappers out of kotlinx serialization, so only the three constructor
   * values appear there.
   */
  @Transient
  private val _randId: UInt16 = UInt16(randId)
  @Transient
  private val _silent: Bool8 = Bool8(silent)
  @Transient
  private val _direction: Enum8 = Enum8(direction.value)

  companion object {

    // Byte size of one record, which deserializeArrayFrom uses to cut the input into elements.
    const val SERIALIZED_BYTE_COUNT= 1 * 4

    fun deserializeFrom(
      bytes : kotlin.Array<kotlin.Byte>,
      byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): ZoomDirectionAction {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return ZoomDirectionAction(
        randId = UInt16.deserializeFrom(stream).get(),
        silent = Bool8.deserializeFrom(stream).get(),
        direction = Direction.createFromValue(Enum8.deserializeFrom(stream).get())
      )
    }

    fun deserializeArrayFrom(
      bytes : kotlin.Array<kotlin.Byte>,
      count : kotlin.Int,
      byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<ZoomDirectionAction> {
      val result  = ArrayList<ZoomDirectionAction>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // each element is read from its own fixed-size slice of the input
      repeat(count){
      result.add(
        deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
      )
      }
      return result.toTypedArray()
    }

  }

}
