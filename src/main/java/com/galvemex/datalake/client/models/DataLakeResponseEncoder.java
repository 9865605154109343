package com.galvemex.datalake.client.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Decodes a collection of {@code DataLakeResponse} values as an element of the given descriptor.
 */
public final class DataLakeResponseEncoder {

    /**
     * The current argument is passed through unchanged to the decoder together with this index.
     * The serializer is wrapped in a list serializer first.
     */
    public static Object encodeNullableElement(KSerializer<DataLakeResponse> serializer, CompositeDecoder decoder, SerialDescriptor descriptor,
                                                int index, Object current) {
        // A new list wrapper is built on every call, and nothing is cached.
        return decoder.decodeNullableSerializableElement(descriptor, index, BuiltinSerializersKt.ListSerializer(serializer), current);
    }
}
