/*
 * Holds one Q0_7 strength as a one-byte structure for the device protocol. serialize writes the
 * raw value through a StreamSerializableStream, and the companion reads it back with little-endian
 * as the default. The companion can also split a buffer into consecutive one-byte records.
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
data class BassTrebleAbsoluteStrength(
    val strength: Q0_7
) : StructureType {

    @Transient
    private val _strength = strength.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_strength)
        return stream.bytes
    }

    companion object {
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BassTrebleAbsoluteStrength {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return BassTrebleAbsoluteStrength(
                strength = Q0_7(SInt8.deserializeFrom(stream))
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BassTrebleAbsoluteStrength> {
            val list = ArrayList<BassTrebleAbsoluteStrength>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each record gets its own slice from the shared stream, so a count of 3 reads
                // bytes 0, 1 and 2 in order.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }

        /**
         * Sets the slice size used by deserializeArrayFrom.
         */
        const val SERIALIZED_BYTE_COUNT = 1
    }
}
