/*
 * Holds one count of seconds of usage and converts it to and from bytes. The value is wrapped once
 * as a UInt32, which serialize writes to a stream in the requested byte order. deserializeFrom
 * reads it back from the same kind of stream, and deserializeArrayFrom splits a buffer into
 * fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingTotalUsageTime(
    /** Total time of usage in seconds. */
    public val totalSecondsOfUsage: Long
) : StructureType {

    /**
     * Marked transient so kotlinx serialization skips this wrapped copy, which is rebuilt from
     * totalSecondsOfUsage on every construction.
     */
    @Transient
    private val _totalSecondsOfUsage: UInt32 = UInt32(totalSecondsOfUsage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_totalSecondsOfUsage)
        return stream.bytes
    }

    companion object {

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingTotalUsageTime> {
            val array = ArrayList<UsageLoggingTotalUsageTime>()
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // a count of 3 reads bytes 0–3, 4–7 and 8–11, and a count of 0 returns an empty
                // array.
                array.add(deserializeFrom(deserializer.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingTotalUsageTime {
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            val totalSecondsOfUsage = UInt32.deserializeFrom(deserializer).get()

            return UsageLoggingTotalUsageTime(totalSecondsOfUsage = totalSecondsOfUsage)
        }

        /**
         * deserializeArrayFrom steps through its input by this value, so it must match the length
         * that serialize writes for one record.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4
    }
}
