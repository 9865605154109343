/*
 * TimeInSeconds carries a Long count of seconds and converts it to and from a 4-byte unsigned
 * field through StreamSerializableStream, in a caller-chosen byte order. Writing goes through a
 * UInt32 wrapper built once per instance. Reading decodes one UInt32 from the stream and rebuilds
 * the class from its Long value. Arrays are read by cutting the input into consecutive 4-byte
 * slices and decoding each slice on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Represents time info in seconds */
@Serializable
public data class TimeInSeconds(val timeInSeconds: Long) : StructureType {
    /**
     * Excluded from kotlinx serialization, so only timeInSeconds appears in that format.
     */
    @Transient
    private val _timeInSeconds: UInt32 = UInt32(timeInSeconds)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_timeInSeconds)
        return stream.bytes
    }

    public companion object {
        /**
         * Element width used to slice input in deserializeArrayFrom.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): TimeInSeconds {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val timeInSeconds = UInt32.deserializeFrom(stream).get()

            return TimeInSeconds(timeInSeconds)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<TimeInSeconds> {
            val timeInSecondsElements = ArrayList<TimeInSeconds>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each element takes SERIALIZED_BYTE_COUNT bytes, so count 3 requests 12 bytes in
            // total; count 0 yields an empty array.
            for (i in 0 until count) {
                timeInSecondsElements.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                )
            }

            return timeInSecondsElements.toTypedArray()
        }
    }
}
