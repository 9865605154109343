/*
 * Holds a usage duration in seconds as a 4-byte structure. serialize writes it through a UInt32
 * into a StreamSerializableStream in the requested byte order. The companion reads it back, either
 * as one value or as a packed run of consecutive values. kotlinx.serialization sees only the Long
 * field, and the UInt32 copy is built when the object is constructed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingUsageTime(
    val secondsOfUsage: Long
) : StructureType {

    /**
     * Marked transient so the derived UInt32 is not serialized alongside secondsOfUsage.
     */
    @Transient
    private val _secondsOfUsage = UInt32(secondsOfUsage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_secondsOfUsage)

        return stream.bytes
    }

    companion object {

        /**
         * Must equal the number of bytes serialize writes, because deserializeArrayFrom slices
         * input by this size.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingUsageTime> {
            val result: MutableList<UsageLoggingUsageTime> = ArrayList()

            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 4 bytes from the shared stream. For example, count 3 reads
            // bytes 0–3, 4–7 and 8–11, and count 0 returns an empty array.
            for (i in 0..<count) {
                val element = UsageLoggingUsageTime.deserializeFrom(
                    bytes = stream.getBytes(UsageLoggingUsageTime.SERIALIZED_BYTE_COUNT),
                    byteOrder = byteOrder
                )
                result.add(element)
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UsageLoggingUsageTime {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // The value is read as an unsigned 32-bit number and returned as a Long.
            val secondsOfUsage: Long = UInt32.deserializeFrom(stream).get()

            return UsageLoggingUsageTime(secondsOfUsage = secondsOfUsage)
        }
    }
}
