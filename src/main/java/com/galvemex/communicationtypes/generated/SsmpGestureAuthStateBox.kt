/*
 * Wraps a gesture auth state so it can be written to and read from raw bytes in a given byte
 * order. serialize puts the state's code into a stream as an Enum8. deserializeFrom reads an Enum8
 * back and looks up the matching state. deserializeArrayFrom cuts a byte array into fixed-size
 * pieces and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class SsmpGestureAuthStateBox(
  public val ssmpGestureAuthState: SsmpGestureAuthState,
) : StructureType {
  /**
   * Kept out of kotlinx serialization. It is built once from the enum code so that serialize can
   * reuse it.
   */
  @Transient
  private val _ssmpGestureAuthState: Enum8 =
      Enum8(ssmpGestureAuthState.value)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_ssmpGestureAuthState)
    return stream.bytes
  }

  public companion object {
    /**
     * Byte order defaults to little-endian when the caller gives none.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
        ByteOrder.LITTLE_ENDIAN): SsmpGestureAuthStateBox {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return SsmpGestureAuthStateBox(
        ssmpGestureAuthState = SsmpGestureAuthState.createFromValue(Enum8.deserializeFrom(stream).get()),
      )
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<SsmpGestureAuthStateBox> {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Each element takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 reads 3 bytes.
      // count 0 gives an empty array.
      return (0 until count).map {
          SsmpGestureAuthStateBox.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT),
          byteOrder)
      }.toTypedArray()
    }

    /**
     * Number of bytes per element that deserializeArrayFrom uses to split its input.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 1
  }
}
