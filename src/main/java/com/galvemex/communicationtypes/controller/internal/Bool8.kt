package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Serializable

/**
* Subclass of [FixedWidthType] with:
*
* minValue: 0 = [MIN_VALUE]
*
* maxValue: 1 = [MAX_VALUE]
*
* sizeBytes: 1 = [SIZE_BYTES]
*
*/
@Serializable
public class Bool8 internal constructor(private val value: Boolean) : FixedWidthType(value.toNumber(), SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    /**
    * Get the value as a Boolean
    * @return The value of the instance as a Boolean
    */
    public fun get(): Boolean {
        return rawValue.toBoolean()
    }

    public companion object {
        /**
         * The byte could hold 0..255, but the bounds given to FixedWidthType are only 0 and 1.
         */
        public const val MIN_VALUE = 0
        public const val MAX_VALUE = 1
        public const val SIZE_BYTES = 1

        /**
        * Create a Bool8 instance by deserializing bytes from a serialization stream
        * @param[stream] Stream of bytes to be deserialized
        * @return An instance created from the deserialized bytes
        */
        public fun deserializeFrom(stream: StreamSerializableStream): Bool8 {
            // Consumes exactly one byte, decoded with the stream's byte order.
            val n = stream.getBytes(SIZE_BYTES).let { bytes -> bytes.toNumber(stream.byteOrder) }
            return Bool8(n.toBoolean())
        }

        /**
         * Reads count values back to back in stream order; zero or negative count yields an empty
         * array.
         */
        public fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<Bool8> {
            return (0 until count).map { _ -> deserializeFrom(stream) }.toTypedArray()
        }
    }
}
