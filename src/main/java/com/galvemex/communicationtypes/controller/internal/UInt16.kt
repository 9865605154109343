/*
 * Wraps a number as a two-byte unsigned value, passing its width and 0 to 65535 bounds to
 * FixedWidthType, and reads single values or counted runs from a stream.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Unsigned Integer 16 */
@Serializable
class UInt16(@Contextual private val value: Number) :
    FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    companion object {
        const val SIZE_BYTES = 2
        const val MIN_VALUE = 0
        const val MAX_VALUE = 65535

        fun deserializeFrom(stream: StreamSerializableStream): UInt16 {
            // Each call consumes exactly two bytes and decodes them in the stream's byte order.
            val bytes = stream.getBytes(SIZE_BYTES)
            return UInt16(bytes.toNumber(stream.byteOrder))
        }

        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<UInt16> {
            val list = ArrayList<UInt16>()
            for (i in 0 until count) {
                // Here i always equals the list size, so this appends and keeps stream order; a
                // count of zero or less gives an empty array.
                list.add(i, deserializeFrom(stream))
            }
            return list.toTypedArray()
        }
    }

    /**
     * Int is used because 65535 does not fit in a signed Short.
     */
    fun get(): Int = rawValue.toInt()
}
