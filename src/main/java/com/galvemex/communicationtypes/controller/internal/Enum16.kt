package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
* Subclass of [FixedWidthType] with:
*
* minValue: 0 = [MIN_VALUE]
*
* maxValue: 65535 = [MAX_VALUE]
*
* sizeBytes: 2 = [SIZE_BYTES]
*
* @property[value] The value to be encoded.
*/
@Serializable
public class Enum16 internal constructor(@Contextual private val value: Number) : FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    /**
    * Get the value as an Integer
    * @return The value of the instance as an Integer
    */
    public fun get(): Int {
        return rawValue.toInt()
    }

    public companion object {
        public const val MIN_VALUE = 0
        public const val MAX_VALUE = 65535
        /**
         * Two bytes hold exactly 0..65535 (2^16 - 1), matching MIN_VALUE and MAX_VALUE.
         */
        public const val SIZE_BYTES = 2

        /**
        * Create an Enum16 instance by deserializing bytes from a serialization stream
        * @param[stream] Stream of bytes to be deserialized
        * @return An instance created from the deserialized bytes
        */
        public fun deserializeFrom(stream: StreamSerializableStream): Enum16 {
            // Consumes exactly two bytes, combined according to the stream's byte order.
            val n = stream.getBytes(SIZE_BYTES).let { bytes -> bytes.toNumber(stream.byteOrder) }
            return Enum16(n)
        }

        /**
         * Each element advances the stream by two bytes, so count values consume 2 * count bytes.
         */
        public fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<Enum16> {
            return (0 until count).map { _ -> deserializeFrom(stream) }.toTypedArray()
        }
    }
}
