/*
 * Holds a fixed-size record of an id, a boolean flag and a foreign key, and converts it to and
 * from raw bytes. At construction the public values are wrapped in wire types held in @Transient
 * fields, which kotlinx serialization skips. serialize writes those wire values in declaration
 * order, and the companion reads them back in that same order. deserializeArrayFrom splits a
 * buffer into records of SERIALIZED_BYTE_COUNT bytes each.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DirectActivationAction(
  public val randId: Int,
  public val silent: Boolean,
  public val scenarioContextForeignKey: ForeignKey,
) : StructureType {
  /**
   * The wire value is built once when the object is constructed, and it is not part of the kotlinx
   * serialized form.
   */
  @Transient
  private val _randId: UInt16 = UInt16(randId)

  @Transient
  private val _silent: Bool8 = Bool8(silent)

  @Transient
  private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream: StreamSerializableStream = StreamSerializableStream(
      byteOrder = byteOrder,
    )
    // This write order is the byte layout. It must stay the same as the read order in
    // deserializeFrom, or every field after the first change will be decoded from the wrong bytes.
    stream.serialize(_randId)
    stream.serialize(_silent)
    stream.serialize(_scenarioContextForeignKey)
    return stream.bytes
  }

  public companion object {
    /**
     * This is the number of bytes per record that deserializeArrayFrom takes from the buffer for
     * each item.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 4

    /**
     * The byte order defaults to little-endian here, while serialize always needs an explicit one.
     * Both sides must use the same order for randId to read back correctly.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        DirectActivationAction {
      val stream: StreamSerializableStream = StreamSerializableStream(
        inputBytes = bytes,
        byteOrder = byteOrder,
      )
      return DirectActivationAction(
        randId = UInt16.deserializeFrom(stream).get(),
        silent = Bool8.deserializeFrom(stream).get(),
        scenarioContextForeignKey = ForeignKey(value = UInt8.deserializeFrom(stream)),
      )
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<DirectActivationAction> {
      val result: MutableList<DirectActivationAction> = ArrayList()
      val stream: StreamSerializableStream = StreamSerializableStream(
        inputBytes = bytes,
        byteOrder = byteOrder,
      )
      // Each pass takes the next 4 bytes and parses them with a fresh stream. For example, count 3
      // uses bytes 0–11, and count 0 returns an empty array.
      repeat(count) {
        result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return result.toTypedArray()
    }
  }
}
