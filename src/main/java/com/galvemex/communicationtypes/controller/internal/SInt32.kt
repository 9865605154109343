package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Signed 32-bit integer
 * @property [MIN_VALUE] minimum value of SInt32: -2147483648
 * @property [MAX_VALUE] maximum value of SInt32: 2147483647
 * @property [SIZE_BYTES] size of SInt32 in bytes - 4 bytes
 * @constructor [value]
 */
@Serializable
class SInt32(@Contextual private val value: Number) :
         FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    /**
     * Return the enclosed object
     */
    fun get(): Int {
        // Narrows with toInt; MIN_VALUE and MAX_VALUE span the whole Int range.
        return this.rawValue.toInt()
    }

    companion object {
        /**
         * Reads one [SInt32] from [stream].
         */
        fun deserializeFrom(stream: StreamSerializableStream): SInt32 {
            val byteArray = stream.getBytes(SIZE_BYTES)
            // Consumes exactly SIZE_BYTES from the stream; throws IllegalArgumentException if
            // fewer remain.
            return SInt32(byteArray.toNumber(stream.byteOrder,true))
        }

        /**
         * Reads [count] consecutive [SInt32] values from [stream].
         */
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<SInt32> {
            // Reads in order, each call advancing the read cursor; a zero or negative count gives
            // an empty array.
            return (0 until count).map { i -> deserializeFrom(stream) }.toTypedArray()
        }

        const val MIN_VALUE: Int = Int.MIN_VALUE // -2147483648
        const val MAX_VALUE: Int = Int.MAX_VALUE // 2147483647
        const val SIZE_BYTES = 4
    }
}
