package com.galvemex.datalake.client.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Decodes a collection of {@code DataLakeResponse} values as an element of the given descriptor.
 */
public final class DataLakeResponseEncoder {

    /**
     * The current argument is passed through unchanged to the decoder together with this index.
     * The serializer is wrapped in f_2 first.
     */
    public static Object encodeNullableElement(DataLakeResponse.$serializer serializer, CompositeDecoder decoder, SerialDescriptor descriptor,
                                                int index, Object current) {
        // A new f_2 wrapper is built on every call, and nothing is cached.
        return decoder.n(descriptor, index, new kotlinx.serialization.internal.f_2<>(serializer), current);
    }
}
