/*
 * Converts a volume action (silent flag, signed step, absolute flag) to and from bytes in the
 * fixed field order silent, step, isAbsolute. serialize writes the three wrapped values into a
 * stream, and deserializeFrom reads them back in that same order, so the two must change together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeActionV2 (
  val silent: Boolean,
  val step: Byte,
  val isAbsolute: Boolean
) : StructureType {

  companion object {
    const val SERIALIZED_BYTE_COUNT: Int = 3

    /**
     * Decodes count records from one stream, taking each as the next 3-byte slice and decoding it
     * on its own; for example, count 2 reads bytes 0 to 2, then bytes 3 to 5.
     */
    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<VolumeActionV2> {
      val array = ArrayList<VolumeActionV2>()

      val ref = StreamSerializableStream(bytes, byteOrder)
      repeat(count) {
        array.add(deserializeFrom(ref.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return array.toTypedArray()
    }

    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolumeActionV2 {
      val ref = StreamSerializableStream(bytes, byteOrder)
      return VolumeActionV2(
        Bool8.deserializeFrom(ref).get(),
        SInt8.deserializeFrom(ref).get(),
        Bool8.deserializeFrom(ref).get()
      )
    }
  }

  @Transient
  private val _silent = Bool8(silent)

  @Transient
  private val _step = SInt8(step)

  @Transient
  private val _isAbsolute = Bool8(isAbsolute)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val ref = StreamSerializableStream(byteOrder = byteOrder)
    ref.serialize(_silent)
    ref.serialize(_step)
    ref.serialize(_isAbsolute)
    return ref.getBytes()
  }
}
