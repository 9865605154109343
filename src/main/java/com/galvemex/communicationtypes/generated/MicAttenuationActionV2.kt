/*
 * Models the two-field mic attenuation action, a silent flag and an attenuation control, as a
 * fixed two-byte record. The constructor builds Bool8 and Enum8 wrappers. serialize emits silent
 * then attenuation, and deserializeFrom reads them back in that order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import java.util.ArrayList

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MicAttenuationActionV2(
    val silent: Boolean,
    val attenuation: BinaryControl
) : StructureType {
    /**
     * Excluded from kotlinx.serialization and rebuilt from silent whenever an instance is
     * constructed.
     */
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _attenuation = Enum8(attenuation.value)

    companion object {
        // Stride for deserializeArrayFrom; it must match the bytes serialize writes for silent
        // plus attenuation.
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MicAttenuationActionV2 {
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)
            // Argument order fixes the read order: silent first, then attenuation, as serialize
            // writes them.
            return MicAttenuationActionV2(Bool8.deserializeFrom(deserializableStream).get(), BinaryControl.createFromValue(Enum8.deserializeFrom(deserializableStream).get()))
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MicAttenuationActionV2> {
            val list = ArrayList<MicAttenuationActionV2>()
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)
            // Slices are taken from consecutive positions, so count 4 reads four two-byte records,
            // eight bytes in all.
            repeat(count) {
                list.add(deserializeFrom(deserializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            
            return list.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_silent)
        serializableStream.serialize(_attenuation)
        return serializableStream.bytes
    }
}
