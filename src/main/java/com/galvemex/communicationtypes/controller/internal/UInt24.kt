/*
 * Wraps a three-byte unsigned number, passing its width and bounds to FixedWidthType, and builds
 * instances from a stream by reading three bytes in the stream's byte order.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class UInt24(@Contextual private val value: Number) : FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
  /**
   * Int is wide enough because MAX_VALUE 0xFFFFFF is 16777215.
   */
  inline fun get(): Int = rawValue.toInt()

  companion object {
    const val SIZE_BYTES = 3

    const val MIN_VALUE = 0x00000000

    const val MAX_VALUE = 0xFFFFFF

    fun deserializeFrom(stream: StreamSerializableStream): UInt24 =
        UInt24(stream.getBytes(SIZE_BYTES).toNumber(stream.byteOrder))

    // Reads count values in stream order, so a count of zero returns an empty array.
    fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<UInt24> {
      val list = ArrayList<UInt24>()
      for (i in 0 until count) {
        list.add(i, deserializeFrom(stream))
      }
      return list.toTypedArray()
    }
  }
}
