/*
 * Holds a two-field action and converts it to and from its byte form. serialize writes the enable
 * flag as a Bool8 and then the foreign key's raw UInt8 into a stream in the given byte order.
 * deserializeFrom reads the same two values back in the same order. deserializeArrayFrom cuts a
 * buffer into fixed SERIALIZED_BYTE_COUNT chunks and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetBeamformerStrengthOverrideEnableAction(
  val enable: kotlin.Boolean,
  val situationForeignKey: ForeignKey
) : StructureType {
  /**
   * Wire forms are built once at construction and are excluded from kotlinx serialization, so only
   * enable and situationForeignKey are encoded there.
   */
  @Transient
  private val _enable: Bool8 = Bool8(enable)
  @Transient
  private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

  override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_enable)
    stream.serialize(_situationForeignKey)
    return stream.bytes
  }

  companion object {
    /**
     * Must match the bytes serialize writes; deserializeArrayFrom steps by this amount for each
     * element.
     */
    const val SERIALIZED_BYTE_COUNT: kotlin.Int = 2

    fun deserializeFrom(bytes: Array<kotlin.Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        SetBeamformerStrengthOverrideEnableAction {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Reads must keep serialize's order, flag first and then key, or the fields swap.
      val _enable = Bool8.deserializeFrom(stream)
      val _situationForeignKey = UInt8.deserializeFrom(stream)
      return SetBeamformerStrengthOverrideEnableAction(
          enable = _enable.get(), situationForeignKey = ForeignKey(_situationForeignKey))
    }

    fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count: kotlin.Int,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        Array<SetBeamformerStrengthOverrideEnableAction> {
      val list = ArrayList<SetBeamformerStrengthOverrideEnableAction>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // With count 0 the range 0..-1 is empty and an empty array returns; count 3 consumes 6
      // bytes.
      for (i in 0..(count-1)) {
        list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
