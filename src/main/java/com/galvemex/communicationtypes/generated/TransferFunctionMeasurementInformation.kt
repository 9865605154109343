/*
 * Converts a two-field transfer function measurement record to and from bytes in a chosen byte
 * order. serialize writes sumNumber and then inputShift through a StreamSerializableStream, and
 * deserializeFrom reads them back in that same order, so the two must change together.
 * deserializeArrayFrom cuts a packed buffer into fixed-size records and passes each one to
 * deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class TransferFunctionMeasurementInformation(
  val sumNumber: Int,
  val inputShift: Short,
) : StructureType {
  /**
   * Wrapped once at construction and marked transient, so kotlinx serialization outputs only the
   * plain Int and Short constructor fields.
   */
  @Transient
  private val _sumNumber: UInt16 = UInt16(sumNumber)

  @Transient
  private val _inputShift: UInt8 = UInt8(inputShift)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_sumNumber)
    stream.serialize(_inputShift)
    return stream.getBytes()
  }

  public companion object {
    /**
     * Record size that deserializeArrayFrom uses to slice buffers, so it must equal the number of
     * bytes serialize produces.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 3

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<TransferFunctionMeasurementInformation> {
      val elements = ArrayList<TransferFunctionMeasurementInformation>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      repeat(count) {
        // Takes the next fixed-size slice, so a count of 2 uses the first 6 bytes of the buffer.
        val structureBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
        val element = TransferFunctionMeasurementInformation.deserializeFrom(structureBytes,
            byteOrder)
        elements.add(element)
      }
      return elements.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        TransferFunctionMeasurementInformation {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val sumNumber = UInt16.deserializeFrom(stream).get()
      val inputShift = UInt8.deserializeFrom(stream).get()
      return TransferFunctionMeasurementInformation(
        sumNumber = sumNumber,
        inputShift = inputShift
      )
    }
  }
}
