/*
 * Serializes BatteryCompatibilityFlags as the decimal text of its Short mask and parses that text
 * back into a new instance.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object BatteryCompatibilityFlagsSerializer : KSerializer<BatteryCompatibilityFlags> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BatteryCompatibilityFlags", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BatteryCompatibilityFlags) {
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): BatteryCompatibilityFlags {
        val value = decoder.decodeString()
        // toShort throws NumberFormatException for non-numeric text or numbers outside
        // -32768..32767; for example "3" yields a mask of 3.
        return BatteryCompatibilityFlags(value.toShort())
    }
}
