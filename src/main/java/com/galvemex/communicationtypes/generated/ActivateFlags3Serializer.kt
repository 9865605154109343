/*
 * Encodes ActivateFlags3 as the decimal string of its raw Short, in the same form as
 * ActivateFlags2's serial names, and decodes it by parsing that string back.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivateFlags3Serializer: KSerializer<ActivateFlags3> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ActivateFlags3", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): ActivateFlags3 {
    val data = decoder.decodeString()
    // toShort throws NumberFormatException on non-numeric text or on values outside -32768..32767,
    // e.g. "40000".
    return ActivateFlags3(data.toShort())
  }
  override fun serialize(encoder: Encoder, value: ActivateFlags3) {
    encoder.encodeString("${value.value}")
  }
}
