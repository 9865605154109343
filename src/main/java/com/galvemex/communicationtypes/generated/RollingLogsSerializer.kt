/*
 * Gives kotlinx serialization a string form of RollingLogs. The first component is written as its
 * toString text and read back by parsing a Long into the constructor, so any text that is not a
 * whole number makes toLong throw NumberFormatException.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RollingLogsSerializer : KSerializer<RollingLogs> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RollingLogs", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: RollingLogs) = encoder.encodeString(value.component1().toString())
    override fun deserialize(decoder: Decoder): RollingLogs = RollingLogs(decoder.decodeString().toLong())
}
