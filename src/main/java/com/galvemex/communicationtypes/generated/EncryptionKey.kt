/*
 * Holds a 16-value key and converts it to and from a 16-byte binary form. The constructor wraps
 * each Short as a UInt8, serialize writes those wrappers through a StreamSerializableStream, and
 * the companion reads them back with UInt8. Equality, hashing and text are rebuilt on the array's
 * contents, because the data-class defaults would compare arrays by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EncryptionKey(val key: Array<Short>) : StructureType {

    // Transient fields for serialization
   @Transient
    private val _key = key.map { UInt8(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serializeArray(_key, 16)

        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as EncryptionKey

        if (!key.contentEquals(other.key)) return false

        return true
    }

    override fun hashCode(): Int {
        return 0 +
            key.contentHashCode()
    }

    override fun toString(): String {
        return "EncryptionKey(" +
            "key=${key.contentToString()}" +
            ")"
    }

    companion object {

        const val KEY_COUNT = 16

        const val SERIALIZED_BYTE_COUNT = 16

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EncryptionKey> {
            val list = ArrayList<EncryptionKey>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each element takes the next 16 bytes of the shared stream, so a count of 3 reads
                // bytes 0 to 47 in order.
                list.add(EncryptionKey.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EncryptionKey {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val key = UInt8.deserializeArrayFrom(stream, KEY_COUNT).get()

            return EncryptionKey(key)
        }
    }
}
