/*
 * Converts a GestureActionCategory to and from the decimal text of its numeric value for
 * kotlinx.serialization, so the box's category field is written as a plain string such as "3"
 * rather than as a nested structure.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object GestureActionCategorySerializer : KSerializer<GestureActionCategory> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("GestureActionCategory", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: GestureActionCategory) {
        // A value of 3 is encoded as the string "3".
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): GestureActionCategory {
        // toShort throws NumberFormatException for text that is not an integer in Short range,
        // such as "abc" or "40000".
        val decoded = decoder.decodeString().toShort()
        return GestureActionCategory(decoded)
    }
}
