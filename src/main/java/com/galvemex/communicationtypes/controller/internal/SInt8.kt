package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Signed 8-bit integer
 * @property [MIN_VALUE] minimum of SInt8: -128
 * @property [MAX_VALUE] maximum of SInt8: 127
 * @property [SIZE_BYTES] size of SInt8 in bytes - 1 byte
 * @constructor [value]
 */
@Serializable
class SInt8(@Contextual private val value: Number) :
        FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    /**
     * Return the enclosed object
     */
    fun get(): Byte {
        // The toByte narrowing is lossless only for values within -128..127.
        return this.rawValue.toByte()
    }

    companion object {
        /**
         * Reads one [SInt8] from [stream].
         */
        fun deserializeFrom(stream: StreamSerializableStream): SInt8 {
            val byteArray = stream.getBytes(SIZE_BYTES)
            // Consumes one byte from the stream; throws IllegalArgumentException if none remain.
            return SInt8(byteArray.toNumber(stream.byteOrder, true))
        }

        /**
         * Reads [count] consecutive [SInt8] values from [stream].
         */
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<SInt8> {
            // Reads in order, each call advancing the read cursor; a zero or negative count gives
            // an empty array.
            return (0 until count).map { i -> deserializeFrom(stream) }.toTypedArray()
        }

        const val MIN_VALUE: Int = -128
        const val MAX_VALUE: Int = 127
        const val SIZE_BYTES = 1
    }
}
