/*
 * Holds one cycle identifier and converts it to and from bytes in a chosen byte order, with
 * little-endian as the default when decoding. serialize writes the value, wrapped as UInt16,
 * through a StreamSerializableStream. deserializeFrom reads one value back from a byte array, and
 * deserializeArrayFrom decodes several consecutive records from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FittingDeltaCycleId(
    val cycleId: Int
) : StructureType {

    @Transient
    private val _cycleId = UInt16(cycleId)

    override fun serialize(byteOrder: ByteOrder) = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(_cycleId)
    }.getBytes()

    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<FittingDeltaCycleId> {
            val structures = mutableListOf<FittingDeltaCycleId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass asks the same stream for SERIALIZED_BYTE_COUNT bytes, so a count of 3
            // consumes 6 bytes.
            repeat(count) {
                structures.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return structures.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            StreamSerializableStream(bytes, byteOrder).run {
                FittingDeltaCycleId(
                    cycleId = UInt16.deserializeFrom(this).get()
                )
            }
    }
}
