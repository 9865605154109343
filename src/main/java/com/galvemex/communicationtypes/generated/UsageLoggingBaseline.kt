/*
 * Holds a usage-logging baseline (start timestamp, seconds of usage, boot count) and converts it
 * to and from a fixed 11-byte binary record. The constructor wraps each value in its wire type up
 * front, in transient fields that kotlinx serialization skips. serialize writes them in order to a
 * byte stream, and the companion reads that same order back, either as one record or as
 * back-to-back records, defaulting to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingBaseline(public val startTime: TimeStampGuid, public val secondsOfUsage: Long, public val bootCount: Int) : StructureType {
    @Transient
    private val _startTime = startTime.rawValue

    @Transient
    private val _secondsOfUsage = UInt32(secondsOfUsage)

    @Transient
    private val _bootCount = UInt16(bootCount)

    /**
     * The write order here must match deserializeFrom, because the record carries no tags or
     * lengths.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_startTime, START_TIME_COUNT)
        stream.serialize(_secondsOfUsage)
        stream.serialize(_bootCount)
        return stream.bytes
    }

    public companion object {
        /**
         * Five start-time bytes, then a 32-bit and a 16-bit integer, give 5 + 4 + 2 = 11.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 11

        public const val START_TIME_COUNT: Int = 5

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingBaseline {
            val input = StreamSerializableStream(bytes, byteOrder)

            val startTime = TimeStampGuid(UInt8.deserializeArrayFrom(input, START_TIME_COUNT))

            val secondsOfUsage = UInt32.deserializeFrom(input).get()

            val bootCount = UInt16.deserializeFrom(input).get()

            return UsageLoggingBaseline(startTime, secondsOfUsage, bootCount)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingBaseline> {
            val result = mutableListOf<UsageLoggingBaseline>()
            val input = StreamSerializableStream(bytes, byteOrder)
            // Each record is parsed from exactly SERIALIZED_BYTE_COUNT bytes sliced off the shared
            // stream, so three records consume bytes 0 to 32, and a count of zero yields an empty
            // array.
            repeat(count) {
                result += UsageLoggingBaseline.deserializeFrom(input.getBytes(UsageLoggingBaseline.SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return result.toTypedArray()
        }
    }
}
