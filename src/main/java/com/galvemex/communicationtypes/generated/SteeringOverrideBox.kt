/*
 * Packs a SteeringOverride into a one-byte structure and reads it back. serialize writes the value
 * through an Enum8 built when the box is constructed. deserializeFrom reads one Enum8 and rebuilds
 * the box through createFromValue. deserializeArrayFrom cuts the buffer into
 * SERIALIZED_BYTE_COUNT-sized slices and decodes each slice the same way.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SteeringOverrideBox (
    val steeringOverride: SteeringOverride
) : StructureType {

    @Transient
    private val _steeringOverride = Enum8(steeringOverride.value)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_steeringOverride)
        return stream.bytes
    }

    companion object  {
        /**
         * Must match the single Enum8 that serialize writes, because deserializeArrayFrom advances
         * by this many bytes per element, so a count of 3 reads bytes 0 to 2.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SteeringOverrideBox> {
            val list = ArrayList<SteeringOverrideBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // The outer byteOrder is passed on, so every element is decoded with the same
                // order as the whole buffer.
                list.add(SteeringOverrideBox.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SteeringOverrideBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return SteeringOverrideBox(
                steeringOverride = SteeringOverride.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

    }

}
