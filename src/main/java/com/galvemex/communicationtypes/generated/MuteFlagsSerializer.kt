/*
 * Encodes MuteFlags for kotlinx serialization as the decimal string of its Short value, so
 * ACOUSTIC_MUTE becomes "1", and parses that string back when decoding.
 */
package com.galvemex.communicationtypes.generated

/**
 * Serialization implementation for MuteFlags
 */
object MuteFlagsSerializer : kotlinx.serialization.KSerializer<MuteFlags> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
            "MuteFlags",
            kotlinx.serialization.descriptors.PrimitiveKind.STRING
        )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MuteFlags {
        // toShort throws NumberFormatException on text that is not a number or does not fit a
        // Short, such as "40000".
        val value = decoder.decodeString()
        return MuteFlags(value.toShort())
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MuteFlags) {
        encoder.encodeString(value.value.toString())
    }
}
