/*
 * Wraps a value limited to the signed 24-bit range and rebuilds such values from a stream. Each
 * value is read as SIZE_BYTES (3) bytes with toNumber in the stream's byte order. The decoded
 * number goes through the constructor, so the superclass range check still applies, and array
 * elements are read one after another in stream order.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/// The SInt24 class provides serialization/deserialization for the signed 24-bit integer type. An
/// SInt24 takes up 24 bits in the byte stream.
@Serializable
class SInt24(
    @Contextual private val value: Number,
) : FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    companion object {
        const val SIZE_BYTES = 3
        const val MAX_VALUE: Int = 8_388_607
        const val MIN_VALUE: Int = -8_388_608

        fun deserializeArrayFrom(
            stream: StreamSerializableStream,
            count: Int,
        ): Array<SInt24> {
            val result = mutableListOf<SInt24>()
            for (i in 0..count - 1) {
                result.add(i, deserializeFrom(stream))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(stream: StreamSerializableStream): SInt24 =
            SInt24(stream.getBytes(SIZE_BYTES).toNumber(stream.byteOrder, true))
    }

    /**
     * Returns Int because Kotlin has no 24-bit integer type.
     */
    fun get(): Int {
        return rawValue.toInt()
    }
}
