package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Enum32 object.
 *
 * @param value Value of the Enum32 object.
 */
@Serializable
class Enum32(@Contextual private val value: Number) : FixedWidthType(
    rawValue = value,
    maxValue = MAX_VALUE,
    minValue = MIN_VALUE,
    size = SIZE_BYTES
) {
    fun get() = rawValue.toLong()

    companion object {
        const val MAX_VALUE = 4294967295L // UInt32.MAX_VALUE

        const val MIN_VALUE = 0 // UInt32.MIN_VALUE

        // Four bytes are read unsigned by toNumber, giving 0..4294967295, which needs a Long
        // rather than an Int.
        const val SIZE_BYTES = 4

        /**
         * Deserializes the desired amount from the stream.
         */
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<Enum32> {
            val list = ArrayList<Enum32>()
            // Reads count values back to back in stream order; a count of zero or less returns an
            // empty array.
            for (i in 0 until count) {
                list.add(i, deserializeFrom(stream))
            }
            return list.toTypedArray()
        }
        /**
         * Deserializes a single Enum32 from the stream.
         */
        fun deserializeFrom(stream: StreamSerializableStream) =
            stream.getBytes(SIZE_BYTES).toNumber(order = stream.byteOrder).let(::Enum32)
    }
}
