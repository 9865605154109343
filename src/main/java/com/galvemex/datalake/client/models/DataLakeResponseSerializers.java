package com.galvemex.datalake.client.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Builds the serializer for a collection of {@code DataLakeResponse} values.
 */
public final class DataLakeResponseSerializers {

    public static KSerializer nullableSerializer(KSerializer<DataLakeResponse> serializer) {
        // A new list wrapper is built for each call before being made nullable.
        return BuiltinSerializersKt.getNullable(BuiltinSerializersKt.ListSerializer(serializer));
    }
}
