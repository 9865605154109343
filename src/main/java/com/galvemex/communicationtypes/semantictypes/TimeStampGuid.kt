package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A guid made of a timestamp in seconds and an identifier.
 */
@Serializable
public data class TimeStampGuid(
    /**
     * The seconds part of the guid.
     */
    val seconds: Long,
    /**
     * The identifier part of the guid.
     */
    val identifier: Short,
) {

    /**
     * The internal raw value: the seconds bytes followed by the identifier byte.
     */
    @Transient
    internal var rawValue: Array<UInt8> = arrayOf()

    /**
     * The array must hold at least byteCount (5) elements, or slicing throws; any bytes beyond the
     * fifth are ignored.
     */
    internal constructor(array: Array<UInt8>) : this(
        seconds = array.getSeconds(),
        identifier = array.getIdentifier(),
    )

     /**
      * This also runs for the array constructor, so rawValue is always rebuilt from the fields
      * rather than kept from the given array.
      */
     init {
         // Seconds come first and the identifier last, the order getSeconds and getIdentifier read
         // back; 4 + 1 bytes equals byteCount.
         rawValue = convertToUInt8Array(seconds, secondsByteCount) +
            convertToUInt8Array(identifier, identifierByteCount)
     }

    /**
     * The number's bytes are passed through a stream so they come back as exactly size UInt8
     * elements.
     */
    private fun convertToUInt8Array(value: Number, size: Int): Array<UInt8> {
        val bytes = value.toBytes(size)
        val stream = StreamSerializableStream(bytes)
        return UInt8.deserializeArrayFrom(stream, size)
    }

    public companion object {
        /**
         * The value defining the byte count of a byte array from which a raw data implementing protocol
         * instance can be created
         */
        public const val byteCount: Int = 5

        /**
         * The value defining the byte count of the seconds part of the guid.
         */
        public const val secondsByteCount: Int = 4

        /**
         * The value defining the byte count of the identifier part of the guid.
         */
        public const val identifierByteCount: Int = 1

        /**
         * The maximum value of the seconds part.
         */
        public const val maxSeconds: Long = 4294967295L
    }

}

/**
 * Reads the seconds from all bytes of the raw guid except the last one.
 */
private fun Array<UInt8>.getSeconds(): Long  {
    // Only the first byteCount bytes count; dropping the last one leaves the four seconds bytes.
    val sliceOfSeconds = slice(0 until 5).toTypedArray()
    val bytes = sliceOfSeconds.dropLast(1).map { it.get().toByte() }.toTypedArray()
    return bytes.toNumber()
}

/**
 * Reads the identifier from the last byte of the raw guid.
 */
private fun Array<UInt8>.getIdentifier(): Short = slice(0 until 5).toTypedArray().last().rawValue.toShort()
