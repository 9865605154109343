/*
 * Encodes a value to JSON using the module's serializer for the KType built from a runtime Class.
 */
package com.galvemex.datalake.client.apis

import kotlin.jvm.internal.Reflection
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

internal fun encodeJson(
    type: Class<*>,
    module: SerializersModule,
    json: Json,
    value: Any?
): String {
    val typeAndArgs = Reflection.typeOf(type)
    val serializer = module.serializer(typeAndArgs)
    // KSerializer<Any?> already is a SerializationStrategy<Any?>, so a null value passes through
    // without a cast.
    val serializationStrategy: SerializationStrategy<Any?> = serializer
    return json.encodeToString(serializationStrategy, value)
}
