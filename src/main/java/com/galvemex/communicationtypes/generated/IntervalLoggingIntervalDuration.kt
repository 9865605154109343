/*
 * Holds an interval duration in Seconds and converts it to and from its two-byte UInt16 wire form.
 * serialize writes the raw value into a StreamSerializableStream in the requested byte order.
 * deserializeFrom reads one UInt16 and wraps it back in Seconds. deserializeArrayFrom takes
 * fixed-size chunks in turn from a single stream and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.Seconds
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingIntervalDuration(
    val intervalDuration: Seconds,
) : StructureType {

    // Raw wire value, derived from intervalDuration and not serialized itself.
    @Transient
    private val _intervalDuration: UInt16 = intervalDuration.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_intervalDuration)
        }.bytes
    }

    companion object {
        /**
         * The byte order defaults to little-endian, so callers reading big-endian data must pass
         * it explicitly.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingIntervalDuration {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _intervalDuration = UInt16.deserializeFrom(stream)
            return IntervalLoggingIntervalDuration(
                Seconds(_intervalDuration),
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingIntervalDuration> {
            val array = ArrayList<IntervalLoggingIntervalDuration>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads count consecutive records, for example count 3 reads 6 bytes. A count of 0
            // returns an empty array.
            for (i in 0 until count) {
                // Each two-byte chunk is decoded through its own new stream.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }

        /**
         * Width of one encoded record, used by deserializeArrayFrom to step through the input.
         */
        const val SERIALIZED_BYTE_COUNT = 2
    }
}
