/*
 * Wraps a value limited to the signed 16-bit range and rebuilds such values from a stream.
 * deserializeFrom converts two bytes with toNumber in the stream's byte order and passes the
 * result to the constructor, where the superclass range check runs. deserializeArrayFrom repeats
 * that read count times.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/// The SInt16 class provides serialization/deserialization for the signed 16-bit integer type. An
/// SInt16 takes up 16 bits in the byte stream.
@Serializable
class SInt16(
    @Contextual private val value: Number,
) : FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    companion object {
        const val SIZE_BYTES = 2
        const val MAX_VALUE: Int = 32_767
        const val MIN_VALUE: Int = -32_768

        fun deserializeArrayFrom(
            stream: StreamSerializableStream,
            count: Int,
        ): Array<SInt16> {
            val result = mutableListOf<SInt16>()
            // A count of 0 gives the empty range 0..-1, so an empty array is returned.
            for (i in 0..count - 1) {
                result.add(i, deserializeFrom(stream))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(stream: StreamSerializableStream): SInt16 =
            SInt16(stream.getBytes(2).toNumber(stream.byteOrder, true))
    }

    fun get(): Short {
        return rawValue.toShort()
    }
}
