package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LogBlobChunk(val chunk: Array<Short>) : StructureType {

    /**
     * Serializes the current `LogBlobChunk` instance with the
     * given `byteOrder`.
     *
     * @param byteOrder The byte order
     * @return Byte array representing the `LogBlobChunk`
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_chunk, CHUNK_COUNT)
        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogBlobChunk

        // Arrays compare by reference, so content comparison is needed for two chunks holding
        // equal entries to be equal; hashCode uses contentHashCode to match.
        if (!chunk.contentEquals(other.chunk)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result += chunk.contentHashCode()
        return result
    }

    /**
     * Kept out of kotlinx serialization; serialize writes these UInt8 wrappers, one per chunk
     * entry.
     */
    @Transient
    private val _chunk = chunk
        .map { UInt8(it) }
        .toTypedArray()

    companion object {

        const val CHUNK_COUNT = 128


        // One byte per UInt8 entry: 128 entries × 1 byte = 128 bytes.
        const val SERIALIZED_BYTE_COUNT = 128

        /**
         * Returns a deserialized `LogBlobChunk` object from
         * the given `bytes` which have been serialized in the
         * provided `byteOrder` or `ByteOrder.LITTLE_ENDIAN`
         * if no `byteOrder` has been provided.
         *
         * @param bytes The serialized `LogBlobChunk` bytes
         * @param byteOrder The byte order
         * @return A deserialized `LogBlobChunk` object
         */
        fun deserializeFrom(
                bytes: Array<Byte>,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LogBlobChunk {

            val reader = StreamSerializableStream(bytes, byteOrder)
            // Reads CHUNK_COUNT single-byte entries from the start of bytes.
            return LogBlobChunk(
                    chunk = UInt8
                            .deserializeArrayFrom(reader, CHUNK_COUNT)
                            .get())
        }

        /**
         * Returns deserialized `LogBlobChunk` objects from
         * the given `bytes` which have been serialized in the
         * provided `byteOrder` or `ByteOrder.LITTLE_ENDIAN` if
         * no `byteOrder` has been provided.
         *
         * @param bytes The serialized `LogBlobChunk` bytes
         * @param count The number of consecutive `LogBlobChunk` objects to deserialize
         * @param byteOrder The byte order
         * @return Deserialized `count` `LogBlobChunk` objects
         */
        fun deserializeArrayFrom(
                bytes: Array<Byte>,
                count: Int,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LogBlobChunk> {

            val array = ArrayList<LogBlobChunk>()
            val reader = StreamSerializableStream(bytes, byteOrder)
            // Each chunk takes SERIALIZED_BYTE_COUNT bytes from the shared reader in order, so a
            // count of 3 consumes 384 bytes.
            for (i in 0 until count) {
                array.add(
                        deserializeFrom(
                                bytes = reader.getBytes(SERIALIZED_BYTE_COUNT),
                                byteOrder = byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
