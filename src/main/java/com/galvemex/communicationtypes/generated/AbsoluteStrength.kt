/*
 * Holds one Q0_7 strength and converts it to and from a single signed byte. serialize writes the
 * cached raw SInt8 into a fresh stream in the requested byte order. deserializeFrom reads one
 * SInt8 and wraps it back into Q0_7. deserializeArrayFrom takes SERIALIZED_BYTE_COUNT-sized chunks
 * from one shared stream and decodes each chunk in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_7
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AbsoluteStrength(
    val strength: Q0_7,
) : StructureType {

    /**
     * Transient keeps this raw copy out of kotlinx serialization. It is taken from strength at
     * construction, so serialize does no conversion.
     */
    @Transient
    private val _strength: SInt8 = strength.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_strength)
        return stream.getBytes()

    }

    companion object {

        const val SERIALIZED_BYTE_COUNT: Int = 1
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<AbsoluteStrength> {

            val result = mutableListOf<AbsoluteStrength>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes a one-byte chunk, so a count of 3 needs at least 3 bytes.
            repeat(count) {
                result += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return result.toTypedArray()

        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): AbsoluteStrength {

            val stream = StreamSerializableStream(bytes, byteOrder)
            val strength = Q0_7(SInt8.deserializeFrom(stream))

            return AbsoluteStrength(
                strength = strength,
            )

        }
    }
}
