/*
 * Holds a binaural role as a structure that serializes to bytes. serialize writes the role's Enum8
 * form through a stream built for the chosen byte order. The companion rebuilds boxes from bytes,
 * either one at a time or as a run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class BinauralRoleBox public constructor(
  public val binauralRole: BinauralRole,
) : StructureType {
  // Wire representation of the role, derived from the enum value
  @Transient
  private val _binauralRole: Enum8 = Enum8(binauralRole.value)

  /**
   * Each call writes only the Enum8 form of the role into a new stream and returns that stream's
   * bytes.
   */
  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_binauralRole)
    return stream.bytes
  }

  public companion object {
    public const val SERIALIZED_BYTE_COUNT: Int = 1

    /**
     * The byte order defaults to little-endian. The value is read as an Enum8 and mapped back to a
     * role.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        BinauralRoleBox {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val binauralRole =
          BinauralRole.createFromValue(Enum8.deserializeFrom(stream).get())
      return BinauralRoleBox(binauralRole)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<BinauralRoleBox> {
      val result = ArrayList<BinauralRoleBox>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Each pass decodes the next SERIALIZED_BYTE_COUNT bytes of the shared stream on their own.
      // A count of 3 reads bytes 0, 1 and 2.
      for (i in 0 until count) {
        result += BinauralRoleBox.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT),
            byteOrder)
      }
      return result.toTypedArray()
    }
  }
}
