/*
 * Wraps a four-byte unsigned number, passing its width and bounds to FixedWidthType, and builds
 * instances from a stream by reading four bytes in the stream's byte order.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class UInt32(@Contextual private val value: Number) : FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
  /**
   * Returns Long because MAX_VALUE 0xFFFFFFFF (4294967295) is larger than Int's maximum of
   * 2147483647.
   */
  inline fun get(): Long = rawValue.toLong()

  companion object {
    const val SIZE_BYTES = 4

    const val MIN_VALUE = 0x00000000L

    const val MAX_VALUE = 0xFFFFFFFFL

    fun deserializeFrom(stream: StreamSerializableStream): UInt32 =
        UInt32(stream.getBytes(SIZE_BYTES).toNumber(stream.byteOrder))

    // Reads count values in stream order, so a count of zero returns an empty array.
    fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<UInt32> {
      val list = ArrayList<UInt32>()
      for (i in 0 until count) {
        list.add(i, deserializeFrom(stream))
      }
      return list.toTypedArray()
    }
  }
}
