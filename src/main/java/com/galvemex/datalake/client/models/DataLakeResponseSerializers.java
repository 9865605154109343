package com.galvemex.datalake.client.models;

import kotlinx.serialization.KSerializer;

/**
 * Builds the serializer for a collection of {@code DataLakeResponse} values.
 */
public final class DataLakeResponseSerializers {

    public static KSerializer nullableSerializer(DataLakeResponse.$serializer serializer) {
        // A new f_2 wrapper is built for each call before being handed to v.
        return nm.a_2.v(new kotlinx.serialization.internal.f_2<>(serializer));
    }
}
