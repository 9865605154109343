/*
 * Decodes JSON text into a generic type with one element type, both given as runtime Classes,
 * using the module's serializer for the combined KType.
 */
package com.galvemex.datalake.client.apis

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

internal fun decodeTypedJson(
    elementClass: Class<*>,
    container: KTypeProjection.Companion,
    type: Class<*>,
    module: SerializersModule,
    json: Json,
    text: String
): Any {
    val args = container.invariant(Reflection.typeOf(elementClass))
    // Combines both into one KType, e.g. List with String gives List<String>, before the
    // serializer lookup.
    val typeAndArgs = Reflection.typeOf(type, args)
    val serializer = module.serializer(typeAndArgs)
    @Suppress("UNCHECKED_CAST")
    val deserializationStrategy = serializer as DeserializationStrategy<Any>
    return json.decodeFromString(deserializationStrategy, text)
}
