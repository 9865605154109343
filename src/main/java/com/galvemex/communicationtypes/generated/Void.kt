/*
 * Implements a structure type with no fields that takes zero bytes on the wire, so it still
 * follows the StructureType pattern of static deserializers plus an instance serializer.
 * Deserializing reads nothing and returns a new instance. Serializing returns the bytes of a
 * stream created with the given byte order and never written to. All instances compare equal.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable

@Serializable
class Void : StructureType {
    companion object {
        /**
         * 0
         */
        const val SERIALIZED_BYTE_COUNT: Int = 0

        /**
         * Returns instance created from given bytes.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Void {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Void()
        }

        /**
         * Returns array containing instances created from given bytes.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Void> {
            val mutableList = mutableListOf<Void>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element requests SERIALIZED_BYTE_COUNT bytes, which is zero, so a count of
                // 3 reads nothing and yields three new instances.
                mutableList.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return mutableList.toTypedArray()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Void::class.java != other::class.java) return false
        return true
    }

    /**
     * Every instance hashes to the class's hash code, which keeps it consistent with equals
     * treating all instances as equal.
     */
    override fun hashCode(): Int = Void::class.hashCode()

    /**
     * Returns serialized bytes of this instance.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        return stream.bytes
    }
}
