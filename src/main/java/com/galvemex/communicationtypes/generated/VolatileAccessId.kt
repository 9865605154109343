/*
 * Packs one integer id into a two-byte structure by passing it through a UInt16 into a byte stream
 * in the chosen byte order, and rebuilds one or many of these from raw bytes. Array reading cuts
 * fixed two-byte chunks from one shared stream and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class VolatileAccessId(
  public val volatileAccessId: Int,
) : StructureType {
  @Transient
  private val _volatileAccessId: UInt16 = UInt16(volatileAccessId)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_volatileAccessId)
    return stream.bytes
  }

  public companion object {
    /**
     * Equals the UInt16 width that serialize writes, and sets the chunk size used when reading
     * arrays.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 2

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<VolatileAccessId> {
      val objects = mutableListOf<VolatileAccessId>()
      val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
      // Each pass asks the same stream for SERIALIZED_BYTE_COUNT bytes and decodes them with
      // deserializeFrom; a count of 0 gives an empty array.
      for (i in 0 until count) {
        objects.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder =
            byteOrder))
      }
      return objects.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        VolatileAccessId {
      val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
      // The UInt16 is read straight from the stream in the given byte order, which is
      // little-endian when none is passed.
      val volatileAccessId: Int = UInt16.deserializeFrom(stream).get()
      return VolatileAccessId(
        volatileAccessId = volatileAccessId,
      )
    }
  }
}
