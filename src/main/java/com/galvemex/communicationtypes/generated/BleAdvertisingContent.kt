package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * @property length Number of bytes used by the content in the advertising data.
 * @property content Advertising data.
 */
@Serializable
data class BleAdvertisingContent(
    val length: Short, val content: Array<Short>
) : StructureType {
    @Transient
    private val _length = UInt8(length)
    @Transient
    private val _content = content.map { UInt8(it) }.toTypedArray()

    /**
     * @param byteOrder Let you choose between big and little endian.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_length)
        stream.serializeArray(_content, CONTENT_COUNT)
        return stream.getBytes()
    }

    companion object {
        /**
         * Contains how many bytes the serialized form of an instance of this class will consist of without taking endianness into
         * consideration.
         */
        const val SERIALIZED_BYTE_COUNT = 29
        /**
         * Content is always read as 28 UInt8 values, so with the length byte an instance takes 1 +
         * 28 = 29 bytes, matching SERIALIZED_BYTE_COUNT.
         */
        const val CONTENT_COUNT = 28

        /**
         * @param byteOrder Let you choose between big and little endian conversion (default: LITTLE_ENDIAN).
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BleAdvertisingContent {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Fields are read in the same order serialize writes them: the one-byte length first,
            // then the fixed-size content array.
            val length = UInt8.deserializeFrom(stream).get()
            val content = UInt8.deserializeArrayFrom(stream, CONTENT_COUNT).get()
            return BleAdvertisingContent(
                length = length, content = content
            )
        }

        /**
         * @param byteOrder Let you choose between big and little endian conversion (default: LITTLE_ENDIAN).
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BleAdvertisingContent> {
            val res = ArrayList<BleAdvertisingContent>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element takes its own 29-byte slice, so three elements need 3 * 29 = 87 bytes;
            // every slice is decoded by a fresh stream.
            repeat(count) {
                res += deserializeFrom(
                    stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder
                )
            }
            return res.toTypedArray()
        }
    }
}
