/*
 * Converts a SteeringOverride to and from a kotlinx.serialization string that holds its wrapped
 * Short in decimal, so formats see a primitive string rather than a structure.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SteeringOverrideSerializer : KSerializer<SteeringOverride> {
    /**
     * A STRING primitive descriptor makes encoders treat the value as plain text.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SteeringOverride", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SteeringOverride {
        val stringValue = decoder.decodeString()
        // toShort throws NumberFormatException for text that is not an integer in -32768..32767;
        // for example "40000" fails instead of wrapping.
        return SteeringOverride(stringValue.toShort())
    }

    override fun serialize(encoder: Encoder, value: SteeringOverride) {
        // Writes the wrapped number as the decimal text that deserialize parses.
        encoder.encodeString(value.component1().toString())
    }

}
