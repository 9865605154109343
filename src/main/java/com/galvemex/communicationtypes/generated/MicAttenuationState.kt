/*
 * Holds the microphone attenuation flag and converts it to and from bytes. serialize wraps the
 * flag in Bool8 and writes it through StreamSerializableStream. The companion reads it back from a
 * byte array, either one state or a run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// This code was generated. Do not modify it.

@Serializable
data class MicAttenuationState(val isAttenuated: Boolean) : StructureType {

    @Transient
    private val attenuatedBool8 = Bool8(isAttenuated)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(attenuatedBool8)
        return stream.getBytes()
    }

    companion object {

        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): MicAttenuationState {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return MicAttenuationState(
                isAttenuated = Bool8.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<MicAttenuationState> {
            val list = ArrayList<MicAttenuationState>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each record is cut from the shared stream as SERIALIZED_BYTE_COUNT bytes in
                // order, so a count of 3 consumes 3 bytes, and a count of 0 yields an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
