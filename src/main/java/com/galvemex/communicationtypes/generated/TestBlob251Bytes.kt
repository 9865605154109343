/*
 * Stores a fixed-length 251-element blob as Shorts and maps it to one UInt8 wire value per
 * element. Serialization pushes that UInt8 array into a StreamSerializableStream in the requested
 * byte order. The companion decodes in the other direction: deserializeFrom builds one record, and
 * deserializeArrayFrom builds several back-to-back records, defaulting to little-endian.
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
data class TestBlob251Bytes(public val blob: Array<Short>) : StructureType {
    // Wire representation of blob, one UInt8 per element
    @Transient
    private val _blob: Array<UInt8> = blob.map { UInt8(it) }.toTypedArray()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other != null && this::class == other::class && other is TestBlob251Bytes && blob.contentEquals(other.blob)
    }

    override fun hashCode(): Int {
        var result = 0
        // Hashes by array content, so instances that equals treats as equal through contentEquals
        // also get the same hash.
        result = 31 * result + blob.contentHashCode()
        return result
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_blob, BLOB_COUNT)
        return stream.getBytes()
    }

    companion object {
        const val BLOB_COUNT = 251
        const val SERIALIZED_BYTE_COUNT = 251

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TestBlob251Bytes> {
            val list = ArrayList<TestBlob251Bytes>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Records are packed with no gaps at 251 bytes each, so a count of 2 reads 502
                // bytes, and the same byteOrder is passed down to each record.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TestBlob251Bytes {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Decodes BLOB_COUNT UInt8 values, which get turns into the Array<Short> that the
            // constructor takes.
            return TestBlob251Bytes(UInt8.deserializeArrayFrom(stream, BLOB_COUNT).get())
        }
    }
}
