/*
 * Wraps an unsigned 8-bit value by passing a one-byte size and the 0..255 bounds to
 * FixedWidthType. The companion reads single values or counted arrays from a
 * StreamSerializableStream.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public class UInt8(@Contextual private val value: Number) : FixedWidthType(
    value,
    SIZE_BYTES,
    MIN_VALUE,
    MAX_VALUE
) {
    public fun get(): Short {
        // Returned as Short because the 0..255 range does not fit a signed Byte.
        return rawValue.toShort()
    }

    public companion object {
        public fun deserializeFrom(stream: StreamSerializableStream): UInt8 {
            val bytes: Array<Byte> = stream.getBytes(SIZE_BYTES)
            // Each call consumes SIZE_BYTES bytes and decodes them with the stream's own byte
            // order.
            val number = bytes.toNumber(stream.byteOrder)

            return UInt8(number)
        }

        public fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<UInt8> {
            val array = ArrayList<UInt8>()

            for (i in 0 until count) {
                array.add(i, element = deserializeFrom(stream))
            }

            return array.toTypedArray()
        }

        public const val SIZE_BYTES: Int = 1
        public const val MIN_VALUE: Int = 0
        public const val MAX_VALUE: Int = 255
    }
}
