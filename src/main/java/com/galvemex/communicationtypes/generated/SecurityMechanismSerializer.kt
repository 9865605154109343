/*
 * Lets kotlinx serialization carry a SecurityMechanism as a string primitive that holds its
 * numeric value in decimal, so a value of 3 is encoded as "3". Decoding parses that text with
 * toShort, so text that is not an integer in Short range throws NumberFormatException.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SecurityMechanismSerializer: KSerializer<SecurityMechanism> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SecurityMechanism", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): SecurityMechanism {
        return SecurityMechanism(decoder.decodeString().toShort())
    }

    override fun serialize(encoder: Encoder, value: SecurityMechanism) {
        encoder.encodeString(value.value.toString())
    }
}
