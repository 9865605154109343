/*
 * Serializes BleDeviceCategory as the decimal string of its Short code and parses it back, so
 * FITTING_STATION becomes "1".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BleDeviceCategorySerializer : KSerializer<BleDeviceCategory> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BleDeviceCategory", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): BleDeviceCategory {
        // toShort throws NumberFormatException for non-numeric text or values outside
        // -32768..32767, such as "40000".
        return BleDeviceCategory(decoder.decodeString().toShort())
    }

    override fun serialize(encoder: Encoder, value: BleDeviceCategory) {
        encoder.encodeString(value.value.toString())
    }
}
