package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StreamingTypeBox(val streamingType: StreamingType) : StructureType {
    // Raw wire representation; not part of the serialized form.
    @Transient
    private val _streamingType = Enum8(streamingType.value)

    /**
     * Writes only the Enum8 built from streamingType.value, giving SERIALIZED_BYTE_COUNT bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(type = _streamingType)

        return stream.getBytes()
    }

    companion object {
        /**
         * The serialized byte count that is constructed when serializing this structure
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Gets a StreamingTypeBox from the serialized bytes.
         * @param bytes The serialized StreamingTypeBox items as array of [Byte].
         * @param byteOrder The byte order that is used when deserializing.
         *
         * @return The deserialized StreamingTypeBox.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): StreamingTypeBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _streamingType = Enum8.deserializeFrom(stream)

            // A value outside StreamingType makes createFromValue throw NoSuchElementException, so
            // this fails instead of returning a box.
            return StreamingTypeBox(StreamingType.createFromValue(_streamingType.get()))
        }

        /**
         * Gets an array of StreamingTypeBox objects from the serialized bytes.
         * @param bytes The serialized StreamingTypeBox items as array of [Byte].
         * @param count The count of StreamingTypeBox objects within the serialized bytes.
         * @param byteOrder The byte order that is used when deserializing StreamingTypeBox objects.
         *
         * @return The deserialized StreamingTypeBox array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<StreamingTypeBox> {
            val array = ArrayList<StreamingTypeBox>()

            val stream = StreamSerializableStream(bytes, byteOrder)
            var streamIndex = 0

            // Each pass takes SERIALIZED_BYTE_COUNT bytes from the same stream and decodes them on
            // their own, so count 3 uses three bytes; count 0 or less returns an empty array.
            while (streamIndex < count) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            streamIndex++
            }

            return array.toTypedArray()
        }
    }
}
