/*
 * Decodes JSON text into an object of a runtime Class by turning the Class into a KType and
 * looking up its serializer in the given module.
 */
package com.galvemex.datalake.client.apis

import kotlin.jvm.internal.Reflection
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

internal fun decodeJson(
    type: Class<*>,
    module: SerializersModule,
    json: Json,
    text: String
): Any {
    val typeAndArgs = Reflection.typeOf(type)
    val serializer = module.serializer(typeAndArgs)
    @Suppress("UNCHECKED_CAST")
    val deserializationStrategy = serializer as DeserializationStrategy<Any>
    return json.decodeFromString(deserializationStrategy, text)
}
