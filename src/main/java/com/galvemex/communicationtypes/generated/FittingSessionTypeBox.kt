/*
 * Wraps a single FittingSessionType so it can be converted to and from a one-byte binary form.
 * serialize wraps the enum's value in an Enum8, writes it through a StreamSerializableStream in
 * the requested byte order, and returns the stream's bytes. deserializeFrom reverses this.
 * deserializeArrayFrom splits a buffer into count consecutive one-byte slices and decodes each
 * slice on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FittingSessionTypeBox(
  val fittingSessionType: FittingSessionType,
) : StructureType {
  /**
   * Transient keeps this Enum8 copy out of kotlinx serialization. It is rebuilt from
   * fittingSessionType.value each time an instance is constructed.
   */
  @Transient private val _fittingSessionType = Enum8(fittingSessionType.value)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_fittingSessionType)
    return stream.bytes
  }

  companion object {
    /**
     * Matches the single Enum8 written by serialize; with count 3, deserializeArrayFrom reads
     * three one-byte slices.
     */
    const val SERIALIZED_BYTE_COUNT = 1

    fun deserializeFrom(
        bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): FittingSessionTypeBox {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val fittingSessionType = FittingSessionType.createFromValue(Enum8.deserializeFrom(stream).get())
      return FittingSessionTypeBox(fittingSessionType)
    }

    fun deserializeArrayFrom(
        bytes: Array<Byte>,
        count: Int,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<FittingSessionTypeBox> {
      val list = ArrayList<FittingSessionTypeBox>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Each element occupies SERIALIZED_BYTE_COUNT bytes of the stream
      for (i in 0 until count) {
        list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
