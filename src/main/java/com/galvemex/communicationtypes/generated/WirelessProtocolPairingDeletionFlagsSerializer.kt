/*
 * Lets kotlinx serialization encode WirelessProtocolPairingDeletionFlags as a string primitive.
 * serialize writes the decimal text of its value, and deserialize parses that text with toShort,
 * so "5" becomes flags with value 5, while non-numeric or out-of-range text throws
 * NumberFormatException.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WirelessProtocolPairingDeletionFlagsSerializer: KSerializer<WirelessProtocolPairingDeletionFlags> {
	override val descriptor = PrimitiveSerialDescriptor(WirelessProtocolPairingDeletionFlags::class.java.simpleName, PrimitiveKind.STRING)
	override fun deserialize(decoder: Decoder) = WirelessProtocolPairingDeletionFlags(decoder.decodeString().toShort())
	override fun serialize(encoder: Encoder, value: WirelessProtocolPairingDeletionFlags) = encoder.encodeString(value.value.toString())
}
