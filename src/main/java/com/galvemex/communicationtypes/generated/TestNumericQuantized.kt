/*
 * Holds one quantized 16-bit value and converts it to and from a two-byte form. serialize writes
 * the raw UInt16 from the wrapped value through a stream in the given byte order. deserializeFrom
 * reads one UInt16 back and rewraps it. deserializeArrayFrom walks a buffer in consecutive
 * fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.TestQuantizedUInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class TestNumericQuantized(
  public val value: TestQuantizedUInt16,
) : StructureType {
  // Raw wire value, derived from value and not part of the serialized form
  @Transient
  private val _value: UInt16 = value.rawValue

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    stream.serialize(_value)

    return stream.bytes
  }

  public companion object {
    public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder =
        ByteOrder.LITTLE_ENDIAN): Array<TestNumericQuantized> {
      val outArray = ArrayList<TestNumericQuantized>()

      val stream = StreamSerializableStream(bytes, byteOrder)
      repeat(count) {
        // Each record takes SERIALIZED_BYTE_COUNT bytes, so a count of 3 reads bytes 0 to 5. A
        // count of 0 returns an empty array.
        val byteArray = stream.getBytes(TestNumericQuantized.SERIALIZED_BYTE_COUNT)
        outArray.add(deserializeFrom(byteArray, byteOrder))
      }
      return outArray.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        TestNumericQuantized {
      val stream = StreamSerializableStream(bytes, byteOrder)

      val tqui = TestQuantizedUInt16(UInt16.deserializeFrom(stream))

      return TestNumericQuantized(
          value = tqui,
      )
    }

    /**
     * Must equal the width of the single UInt16 field, because deserializeArrayFrom advances the
     * stream by this amount per element.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 2
  }
}
