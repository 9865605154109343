/*
 * Holds one heart-rate reading with its quality factor and converts it to and from a fixed
 * two-byte record. The constructor prepares the wire form of each field, and serialize writes them
 * in order. deserializeFrom reads the same two fields back in the same order. deserializeArrayFrom
 * splits a buffer into consecutive records of that size.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateStreamData(
    val heartRate: Short,
    val qualityFactor: Percent) : StructureType {

    // Wire representations written by serialize()
    @Transient
    private val _heartRate = UInt8(heartRate)
    @Transient
    private val _qualityFactor = qualityFactor.rawValue

    companion object {
        /**
         * There is one byte for the heart rate and one for the quality factor.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HeartRateStreamData> {
            val result = ArrayList<HeartRateStreamData>()
            // Each record is taken in turn as a two-byte slice of this one stream, so a count of 3
            // reads 6 bytes.
            val builder = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                result.add(deserializeFrom(builder.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateStreamData {
            val builder = StreamSerializableStream(bytes, byteOrder)

            // The read order (heart rate, then quality factor) must match the write order in
            // serialize.
            return HeartRateStreamData(
                UInt8.deserializeFrom(builder).get(),
                qualityFactor = Percent(UInt8.deserializeFrom(builder)),
            )
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // This write order sets the byte layout that deserializeFrom expects.
        stream.serialize(_heartRate)
        stream.serialize(_qualityFactor)
        return stream.getBytes()
    }

}
