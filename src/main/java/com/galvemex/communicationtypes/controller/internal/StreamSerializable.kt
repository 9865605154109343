package com.galvemex.communicationtypes.controller.internal

/**
 * Implementations write their own encoding into the given stream; serializeArray writes arrays
 * element by element.
 */
interface StreamSerializable {
    /**
     * A stream serializable type must be able to serialize itself into stream.
     */
    fun serialize(stream: StreamSerializableStream)
}
