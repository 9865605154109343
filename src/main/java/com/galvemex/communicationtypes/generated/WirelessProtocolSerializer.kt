/*
 * Encodes WirelessProtocol for kotlinx serialization as a string primitive named after the class.
 * The value is written as decimal text and read back with toShort, which throws
 * NumberFormatException on text that is not a valid Short.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WirelessProtocolSerializer: KSerializer<WirelessProtocol> {
	override val descriptor = PrimitiveSerialDescriptor(WirelessProtocol::class.java.simpleName, PrimitiveKind.STRING)
	override fun deserialize(decoder: Decoder) = WirelessProtocol(decoder.decodeString().toShort())
	override fun serialize(encoder: Encoder, value: WirelessProtocol) = encoder.encodeString(value.value.toString())
}
