package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

/**
 * Wrapper for serializing streams allowing to track read/write positions.
 */
class StreamSerializableStream(
        inputBytes: Array<Byte> = emptyArray(), internal val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) {
        /**
         * Copied into a new ByteArray, so a later put never alters the caller's array.
         */
        private var buffer = inputBytes.toByteArray()

    /**
     * Only getBytes(sizeBytes) moves this cursor; put appends at the end.
     */
    private var readPosition: Int = 0

    /**
     * Get the bytes from the stream. The read cursor (read position) stays unchanged.
     */
    fun getBytes(): Array<Byte> = buffer.toTypedArray()

    /** The same bytes as getBytes(), read as a property. */
    @get:JvmName("bytes")
    val bytes: Array<Byte> get() = getBytes()

    /**
     * Get the bytes from the stream starting from the [readPosition].
     */
    fun getBytes(sizeBytes: Int): Array<Byte> {
        // Compares against the bytes left rather than adding, e.g. size 10, position 8, request 4:
        // 4 > 2 throws.
        if (sizeBytes > buffer.size - readPosition) {
            throw IllegalArgumentException()
        }
        val result = buffer.slice(readPosition until readPosition + sizeBytes).toTypedArray()
        readPosition += sizeBytes
        return result
    }

    /**
     * Serialize all object from [types] array to the stream.
     * @param [types] array of [StreamSerializable] types.
     */
    fun <T : StreamSerializable> serializeArray(types: Array<T>) {
        // Elements are written in array order.
        for (type in types) { serialize(type) }
    }

    /**
     * Serialize [count] objects from [types] array to the stream.
     * @param [types] array of [StreamSerializable] types.
     * @param [count] how many types to serialize to the stream.
     */
    fun <T : StreamSerializable> serializeArray(types: Array<T>, count: Int) {
        if (count > types.size) {
            // Throws when count exceeds the array size.
            throw Exception("Failed to serialize array, reason: count is larger that types size")
        }
        serializeArray(types.sliceArray(0 until count))
    }

    /**
     * Put the bytes in the end of wrapped stream.
     */
    fun put(bytes: Array<Byte>) { buffer += bytes.toByteArray() }

    /**
     * Serialize the object to the stream
     * @param type type of Serializable
     */
    fun <T : StreamSerializable> serialize(type: T) {
        type.serialize(this)
    }
}
