/*
 * Wraps a signed 16-bit value as a structure type that converts to and from raw bytes. Serializing
 * writes the SInt16 wrapper into a fresh stream in the caller's byte order. The companion rebuilds
 * instances from bytes, defaulting to little-endian, and can split a buffer into fixed two-byte
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TestNumeric(
    val value: Short,
) : StructureType {
    /**
     * Kept out of kotlinx serialization so only value is encoded; the wrapper is rebuilt from
     * value on each construction.
     */
    @Transient
    private val _value = SInt16(value)

    override fun serialize(byteOrder: ByteOrder) =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_value)
        }.bytes

    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            StreamSerializableStream(bytes, byteOrder).let { stream ->
                TestNumeric(
                    value = SInt16.deserializeFrom(stream).get(),
                )
            }


        /**
         * Each element takes the next SERIALIZED_BYTE_COUNT bytes in order, so a count of 3 reads
         * bytes 0 to 5.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TestNumeric> {
            val list = ArrayList<TestNumeric>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
