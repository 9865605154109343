/*
 * Models a mic attenuation action as a fixed-size binary record. The constructor wraps each field
 * in a wire type. serialize writes those wrappers in declaration order, and deserializeFrom reads
 * them back in the same order, so the two sequences must change together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import java.util.ArrayList

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MicAttenuationAction(
    val randId: Int,
    val silent: Boolean,
    val destination: Destination,
    val attenuation: BinaryControl
) : StructureType {
    @Transient
    private val _randId = UInt16(randId)
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _destination = Enum8(destination.value)
    @Transient
    private val _attenuation = Enum8(attenuation.value)

    companion object {
        // Serves as the stride in deserializeArrayFrom, so it must equal the bytes serialize
        // writes; a wrong value misaligns every record after the first.
        const val SERIALIZED_BYTE_COUNT = 5

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MicAttenuationAction {
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)
            // Kotlin evaluates arguments left to right, so fields are read as randId, silent,
            // destination, then attenuation, matching serialize.
            return MicAttenuationAction(UInt16.deserializeFrom(deserializableStream).get(), Bool8.deserializeFrom(deserializableStream).get(), Destination.createFromValue(Enum8.deserializeFrom(deserializableStream).get()), BinaryControl.createFromValue(Enum8.deserializeFrom(deserializableStream).get()))
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MicAttenuationAction> {
            val list = ArrayList<MicAttenuationAction>()
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)
            // Each record is decoded from its own slice: count 3 consumes 15 bytes, and count 0
            // returns an empty array.
            repeat(count) {
                list.add(deserializeFrom(deserializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            
            return list.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_randId)
        serializableStream.serialize(_silent)
        serializableStream.serialize(_destination)
        serializableStream.serialize(_attenuation)
        return serializableStream.bytes
    }
}
