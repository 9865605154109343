/*
 * Builds the one Json instance for the data lake models along with the serializers module it
 * depends on. UUID, OffsetDateTime and BigDecimal are each written with toString and read back
 * through a parse function, so this module has to be set on the Json before models that use them
 * are encoded or decoded.
 */
package com.galvemex.datalake.client.infrastructure

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The Json the models are written with. The contextual UUID, OffsetDateTime and BigDecimal
 * properties of the models travel as strings (ISO-8601 for dates).
 */
object Serializer {
    @JvmStatic
    val kotlinxSerializationAdapters: SerializersModule = SerializersModule {
        contextual(UUID::class, StringAdapter("UUID", UUID::fromString))
        contextual(OffsetDateTime::class, StringAdapter("OffsetDateTime", OffsetDateTime::parse))
        // BigDecimal("1.50") keeps its scale, so it is written back as 1.50 rather than 1.5.
        contextual(BigDecimal::class, StringAdapter("BigDecimal", ::BigDecimal))
    }

    @JvmStatic
    val kotlinxSerializationJson: Json = Json {
        serializersModule = kotlinxSerializationAdapters
        // Properties still at their default values are written too, so the output carries every
        // field.
        encodeDefaults = true
        // Fields the models lack are skipped on decode instead of failing; isLenient also accepts
        // unquoted strings and keys.
        ignoreUnknownKeys = true
        isLenient = true
    }

    private class StringAdapter<T : Any>(name: String, private val parse: (String) -> T) : KSerializer<T> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.toString())
        /**
         * Malformed text throws from parse, for example UUID.fromString with an
         * IllegalArgumentException, and that ends the decode.
         */
        override fun deserialize(decoder: Decoder): T = parse(decoder.decodeString())
    }
}
