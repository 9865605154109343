/*
 * Holds two receive counters and converts them to and from bytes. serialize writes rxSuccess and
 * then rxLost through a StreamSerializableStream, and the companion reads them back in that same
 * order, either as one record or as an array of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SbpCtrlDataRxStatistics(
    val rxSuccess: Long,
    val rxLost: Long,
) : StructureType {
    @Transient
    private val _rxSuccess = UInt32(rxSuccess)

    @Transient
    private val _rxLost = UInt32(rxLost)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializedByteStream = StreamSerializableStream(byteOrder = byteOrder)

        serializedByteStream.serialize(_rxSuccess)
        serializedByteStream.serialize(_rxLost)

        return serializedByteStream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 8

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SbpCtrlDataRxStatistics> {
            val result = ArrayList<SbpCtrlDataRxStatistics>()
            // One stream is shared across the loop, so with count = 3 the records come from bytes
            // 0–7, 8–15 and 16–23.
            val stream = StreamSerializableStream(bytes, byteOrder)

            (0 until count).forEach { _ ->
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SbpCtrlDataRxStatistics {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The read order must match serialize, rxSuccess first, or the two counters swap on a
            // round trip.
            val _rxSuccess = UInt32.deserializeFrom(stream)
            val _rxLost = UInt32.deserializeFrom(stream)

            return SbpCtrlDataRxStatistics(
                rxSuccess = _rxSuccess.get(),
                rxLost = _rxLost.get(),
            )
        }
    }
}
