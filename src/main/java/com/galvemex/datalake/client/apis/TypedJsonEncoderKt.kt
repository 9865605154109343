/*
 * Encodes a value of a generic type with one element type, both given as runtime Classes, using
 * the module's serializer for the combined KType.
 */
package com.galvemex.datalake.client.apis

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

internal fun encodeTypedJson(
    elementClass: Class<*>,
    container: KTypeProjection.Companion,
    type: Class<*>,
    module: SerializersModule,
    json: Json,
    value: Any?
): String {
    val args = container.invariant(Reflection.typeOf(elementClass))
    // For example, Set with Long yields Set<Long>, whose serializer then writes the value.
    val typeAndArgs = Reflection.typeOf(type, args)
    val serializer = module.serializer(typeAndArgs)
    val serializationStrategy: SerializationStrategy<Any?> = serializer
    return json.encodeToString(serializationStrategy, value)
}
