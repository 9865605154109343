/*
 * Converts a battery remaining-usage-time reading between a data class and a fixed 5-byte record
 * made of a 32-bit count followed by an 8-bit quality code. Construction wraps both fields, and
 * serialize writes them into a stream in the requested byte order. The companion reads back either
 * one record or a run of consecutive records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryRemainingUsageTime(
    val remainingUsageTime: Long,
    val quality: BatteryRemainingUsageTimeQuality
) : StructureType {
    /**
     * These wrappers are built once at construction and left out of kotlinx serialization, so only
     * the plain fields appear there.
     */
    @Transient
    private val _remainingUsageTime: UInt32 = UInt32(remainingUsageTime)
    @Transient
    private val _quality: Enum8 = Enum8(quality.value)
    /**
     * The write order must match deserializeFrom: the count first, then the quality.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_remainingUsageTime)
        stream.serialize(_quality)
        return stream.getBytes()
    }
    companion object {
        /**
         * This is the size of one record, and deserializeArrayFrom uses it to slice the buffer.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 5
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryRemainingUsageTime> {
            val list = ArrayList<BatteryRemainingUsageTime>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0..<count) {
                // Each pass takes the next 5 bytes, so a count of 3 consumes 15 bytes and a count
                // of 0 returns an empty array.
                list.add(deserializeFrom(stream.getBytes(BatteryRemainingUsageTime.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryRemainingUsageTime {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val remainingUsageTime = UInt32.deserializeFrom(stream).get()
            val quality = BatteryRemainingUsageTimeQuality.createFromValue(Enum8.deserializeFrom(stream).get())
            return BatteryRemainingUsageTime(remainingUsageTime, quality)
        }
    }
}
