/*
 * Holds one NRI measurement as three 16-bit fields and converts it to and from bytes through
 * StreamSerializableStream. serialize writes positiveData, negativeData and signatureData in that
 * order, and deserializeFrom reads them back in the same order, so the two must change together.
 * deserializeArrayFrom cuts a buffer into fixed six-byte records and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ImplantNriMeasurementData(
  public val positiveData: Int,
  public val negativeData: Int,
  public val signatureData: Int,
) : StructureType {
  /**
   * Transient keeps these UInt16 wrappers out of kotlinx serialization; they are used only by the
   * binary serialize path.
   */
  @Transient
  private val _positiveData: UInt16 = UInt16(positiveData)

  @Transient
  private val _negativeData: UInt16 = UInt16(negativeData)

  @Transient
  private val _signatureData: UInt16 = UInt16(signatureData)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    stream.serialize(_positiveData)
    stream.serialize(_negativeData)
    stream.serialize(_signatureData)

    return stream.bytes
  }

  public companion object {
    /**
     * Three UInt16 fields of two bytes each.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 6

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<ImplantNriMeasurementData> {
      val builder = mutableListOf<ImplantNriMeasurementData>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      // Each pass takes the next six bytes, so a count of 3 consumes bytes 0 to 17 of the buffer.
      repeat(count) {
        val bytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
        builder += deserializeFrom(bytes, byteOrder)
      }

      return builder.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantNriMeasurementData {
      val stream = StreamSerializableStream(bytes, byteOrder)

      val _positiveData = UInt16.deserializeFrom(stream).get()

      val _negativeData = UInt16.deserializeFrom(stream).get()

      val _signatureData = UInt16.deserializeFrom(stream).get()

      return ImplantNriMeasurementData(
        positiveData = _positiveData,
        negativeData = _negativeData,
        signatureData = _signatureData,
      )
    }
  }
}
