/*
 * Wraps one ActuatorEffectivityAction as a structure for the byte stream protocol. The action's
 * code is held as an Enum8, which serialize writes through a StreamSerializableStream in the
 * requested byte order. The companion reverses this by reading an Enum8 and mapping its value back
 * to the enum, and it can also read several boxes laid end to end.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ActuatorEffectivityActionBox(val actuatorEffectivityAction: ActuatorEffectivityAction) :
        StructureType {
    // Wire representation of the action; not part of the serialized form
    @Transient
    private val _actuatorEffectivityAction: Enum8 = Enum8(
            actuatorEffectivityAction.`value`
    )

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_actuatorEffectivityAction)
        return stream.bytes
    }

    public companion object {
        /**
         * Width of one box on the wire, used by deserializeArrayFrom as the slice size for each
         * element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(
            `bytes`: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ActuatorEffectivityActionBox> {
            val `list` = mutableListOf<ActuatorEffectivityActionBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // With a count of 3, the loop yields three boxes in order, each decoded from its
                // own SERIALIZED_BYTE_COUNT slice of the stream.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
                ByteOrder.LITTLE_ENDIAN):
                ActuatorEffectivityActionBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A code that matches no action makes createFromValue throw, so no box is returned.
            val actuatorEffectivityActionWrapper =
                    ActuatorEffectivityAction.createFromValue(Enum8.deserializeFrom(stream).get())
            return ActuatorEffectivityActionBox(actuatorEffectivityAction =
                    actuatorEffectivityActionWrapper)
        }
    }
}
