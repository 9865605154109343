/*
 * Converts a receiver record of two 16-bit values and one 8-bit value to and from a 5-byte binary
 * form in a chosen byte order. Fields are written and read in one fixed order: Vref, V1, then
 * bridge factor. Arrays are read by cutting consecutive 5-byte chunks from one stream.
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
data class ReceiverIdData(val rawValueVref: Int, val rawValueV1: Int, val measurementBridgeFactor: Short) : StructureType {

  // Fixed-width wrappers used for binary serialization only
  @Transient private val _rawValueVref = UInt16(rawValueVref)
  @Transient private val _rawValueV1 = UInt16(rawValueV1)
  @Transient private val _measurementBridgeFactor = UInt8(measurementBridgeFactor)

  /**
   * Output is 2 + 2 + 1 bytes, so changing a field's order or width here breaks deserializeFrom.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
     val stream = StreamSerializableStream(byteOrder = byteOrder)
     stream.serialize(_rawValueVref)
     stream.serialize(_rawValueV1)
     stream.serialize(_measurementBridgeFactor)
     return stream.bytes
  }

  companion object {
    /**
     * Must equal the summed widths of the three wrappers, because deserializeArrayFrom slices
     * elements by it.
     */
    const val SERIALIZED_BYTE_COUNT = 5

    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ReceiverIdData> {
      val list = ArrayList<ReceiverIdData>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      for (i in 0 until count) {
        // Each pass takes the next chunk from the shared stream, so with count 3 the elements come
        // from bytes 0-4, 5-9 and 10-14.
        val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
        val element = deserializeFrom(elementBytes, byteOrder)
        list.add(element)
      }

      return list.toTypedArray()
    }

    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ReceiverIdData {
      val stream = StreamSerializableStream(bytes, byteOrder)

      // Reads must follow the order used in serialize.
      val rawValueVref = UInt16.deserializeFrom(stream).get()
      val rawValueV1 = UInt16.deserializeFrom(stream).get()
      val measurementBridgeFactor = UInt8.deserializeFrom(stream).get()

      return ReceiverIdData(rawValueVref, rawValueV1, measurementBridgeFactor)
    }
  }
}
