/*
 * Wraps a BasSpatialState as a one-byte structure that can be written to and read from byte
 * arrays. The constructor copies the state's value into an Enum8, which serialize then writes
 * through a StreamSerializableStream. deserializeFrom reads one Enum8 back and maps it to a state
 * with createFromValue. deserializeArrayFrom cuts the input into fixed-size chunks and decodes
 * each one in order. Equality and hashing depend only on the state.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Box for BasSpatialState
 */
@Serializable
data class BasSpatialStateBox(val basSpatialState: BasSpatialState) : StructureType {
    /**
     * Marked Transient so kotlinx serialization skips this field, which is derived from
     * basSpatialState when the box is built.
     */
    @Transient
    private val _basSpatialState = Enum8(basSpatialState.value)

    companion object {
        // Matches the single Enum8 that serialize writes, and sets the stride in
        // deserializeArrayFrom.
        const val SERIALIZED_BYTE_COUNT = 1

        /**
         * Deserialize the box from a byte array
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BasSpatialStateBox {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            val basSpatialState = (Enum8.deserializeFrom(serializableStream)).let { BasSpatialState.createFromValue(it.get()) }
            return BasSpatialStateBox(basSpatialState)
        }

        /**
         * Deserialize an array of the box from a byte array by a given amount
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) = ArrayList<BasSpatialStateBox>().also { items ->
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            (0 until count).forEach { _ ->
                val data = serializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                // Each chunk is decoded with its own stream, so a count of 3 reads input bytes 0,
                // 1 and 2.
                items += deserializeFrom(data, byteOrder)
             }
        }.toTypedArray()
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_basSpatialState)
        val data = serializableStream.bytes

        return data
     }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as BasSpatialStateBox

        return basSpatialState == other.basSpatialState
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + basSpatialState.hashCode()
        return result
    }

}
