package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ObjectId(val objectId: Int) : StructureType {
    /**
     * Kept out of kotlinx serialization, so the serial form holds only objectId; this field feeds
     * the byte-level serialize.
     */
    @Transient
    private val _objectId = UInt16(objectId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_objectId)
        return stream.bytes
    }

    companion object {
        /**
         * Matches the single UInt16 written by serialize.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        /**
         * Deserializes the [bytes] to an array of [ObjectId]s with the provided byte order. If the [byteOrder] is unspecified, [ByteOrder.LITTLE_ENDIAN] is used.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ObjectId> {
            val list = ArrayList<ObjectId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream,
                // so count 3 reads bytes 0 to 5. A count of zero yields an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        /**
         * Deserializes the [bytes] to an [ObjectId] with the provided byte order. If the [byteOrder] is unspecified, [ByteOrder.LITTLE_ENDIAN] is used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ObjectId {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val objectId = UInt16.deserializeFrom(stream).get()
            return ObjectId(objectId)
        }
    }
}
