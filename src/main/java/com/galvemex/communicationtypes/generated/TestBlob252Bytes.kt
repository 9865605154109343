/*
 * Holds a fixed run of 252 byte values, kept as Shorts, and converts it to and from one byte per
 * element on the wire. At construction each Short is wrapped as UInt8 in _blob, which serialize
 * writes out. deserializeFrom reads 252 UInt8 values back into a new instance, and
 * deserializeArrayFrom cuts a larger buffer into count consecutive records. equals and hashCode
 * compare array contents rather than array identity.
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
data class TestBlob252Bytes(val blob: Array<kotlin.Short>) : StructureType {
    /**
     * Built once at construction and skipped by kotlinx serialization; serialize reads this copy,
     * not blob.
     */
    @Transient
    private val _blob: Array<UInt8> = blob.map { UInt8(it) }.toTypedArray()

    companion object {
        const val BLOB_COUNT: kotlin.Int = 252
        // One byte per element, so each record is 252 bytes.
        const val SERIALIZED_BYTE_COUNT: kotlin.Int = BLOB_COUNT * 1
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TestBlob252Bytes> {
            val result = mutableListOf<TestBlob252Bytes>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 252 bytes from one shared stream; count 3 reads bytes
            // 0–251, 252–503 and 504–755.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(TestBlob252Bytes.SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TestBlob252Bytes {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return TestBlob252Bytes(blob = UInt8.deserializeArrayFrom(stream, BLOB_COUNT).get())
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_blob, BLOB_COUNT)
        return stream.getBytes()
    }

    override fun toString(): String = "TestBlob252Bytes(blob=${blob.contentToString()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestBlob252Bytes) return false
        // contentEquals is needed because the generated data-class equality compares arrays by
        // reference.
        if (!this.blob.contentEquals(other.blob)) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // Starting from 0, the result is just blob.contentHashCode(), so it agrees with equals.
        hashCode = hashCode * 31 + blob.contentHashCode()
        return hashCode
    }

}
