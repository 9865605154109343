/*
 * Converts an integer array to and from packed bytes holding NUMERIC_VALUES_COUNT unsigned 16-bit
 * fields. serialize writes the wire fields through a StreamSerializableStream in the caller's byte
 * order, and deserializeFrom reads the same count back. deserializeArrayFrom decodes a buffer of
 * consecutive records in SERIALIZED_BYTE_COUNT slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Histogram(val numericValues: Array<Int>) : StructureType {

    // Wire representation of the values, one unsigned 16-bit field each
    @Transient
    private val _numericValues = numericValues.map { UInt16(it) }.toTypedArray()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // _numericValues is built once when the instance is created, so repeated serialize calls
        // reuse the same wire fields.
        stream.serializeArray(_numericValues as Array<StreamSerializable>, NUMERIC_VALUES_COUNT)
        return stream.getBytes()
    }

    override fun toString(): String {
        return "Histogram(numericValues=${numericValues.contentToString()})"
    }

    /**
     * This override exists because a data class compares Array properties by reference.
     * contentEquals makes two histograms with the same values in the same order equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Histogram

        if (!numericValues.contentEquals(other.numericValues)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // contentHashCode keeps hashing consistent with the content-based equals.
        result = 31 * result + numericValues.contentHashCode()
        return result
    }

    companion object {

        const val NUMERIC_VALUES_COUNT = 10
        /**
         * Twenty bytes matches ten 16-bit fields, and it is the stride between records.
         */
        const val SERIALIZED_BYTE_COUNT = 20

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<Histogram> {
            val result = ArrayList<Histogram>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass asks the shared stream for the next record's bytes and decodes them
                // separately. A count of 0 yields an empty array.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Histogram {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Histogram(
                numericValues = UInt16.deserializeArrayFrom(stream, NUMERIC_VALUES_COUNT).get()
            )
        }

    }

}
