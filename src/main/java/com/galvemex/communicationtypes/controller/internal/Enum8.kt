package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Custom Enum8 object
 *
 * @param value Value of the Enum8 object
 */
@Serializable
class Enum8(
    @Contextual private val value: Number
) : FixedWidthType(
    rawValue = value,
    maxValue = MAX_VALUE,
    minValue = MIN_VALUE,
    size = SIZE_BYTES
) {
    /**
     * Short rather than Byte, since Byte cannot hold values above 127.
     */
    fun get() = rawValue.toShort()

    companion object {
        const val MAX_VALUE = 255 // UInt8.MAX_VALUE

        const val MIN_VALUE = 0 // UInt8.MIN_VALUE

        // One byte is read unsigned, so 0xFF becomes 255.
        const val SIZE_BYTES = 1

        /**
         * Deserializes the desired amount from the stream.
         */
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<Enum8> {
            val list = ArrayList<Enum8>()
            for (i in 0 until count) {
                // Each element consumes one byte; a count of zero or less yields an empty array.
                list.add(i, deserializeFrom(stream))
            }
            return list.toTypedArray()
        }
        /**
         * Deserializes a single Enum8 from the stream.
         */
        fun deserializeFrom(stream: StreamSerializableStream) = stream.getBytes(SIZE_BYTES)
            .toNumber(order = stream.byteOrder)
            .let(::Enum8)
    }
}
