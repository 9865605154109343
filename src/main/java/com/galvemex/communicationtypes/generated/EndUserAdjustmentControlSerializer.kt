/*
 * Converts EndUserAdjustmentControl to and from the decimal text of its Short value, declared as a
 * STRING primitive so formats see text rather than a number.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EndUserAdjustmentControlSerializer : KSerializer<EndUserAdjustmentControl> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "EndUserAdjustmentControl",
        PrimitiveKind.STRING,
    )
    override fun serialize(encoder: Encoder, value: EndUserAdjustmentControl) {
        // A mask of 5 is written as "5".
        encoder.encodeString(value.value.toString())
    }
    override fun deserialize(decoder: Decoder): EndUserAdjustmentControl {
        // toShort throws NumberFormatException for text that is not a decimal integer within the
        // Short range, such as "40000".
        val string: String = decoder.decodeString()
        return EndUserAdjustmentControl(
            string.toShort(),
        )
    }
}
