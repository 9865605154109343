/*
 * Converts ActivateFlags1 to and from a decimal string of its Short value, so formats see a string
 * rather than a number.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivateFlags1Serializer : KSerializer<ActivateFlags1> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ActivateFlags1", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ActivateFlags1 {
        // toShort throws NumberFormatException for text that is not a whole number within
        // -32768..32767, for example "40000".
        return ActivateFlags1(decoder.decodeString().toShort())
    }

    override fun serialize(encoder: Encoder, value: ActivateFlags1) {
        // Written as the bare number so that deserialize can parse it back
        encoder.encodeString(value.value.toString())
    }
}
