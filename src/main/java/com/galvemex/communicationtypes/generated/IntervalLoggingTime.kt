/*
 * Encodes one interval logging time record as a 9-byte structure holding the boot cycle ID, the
 * start time and the duration. serialize writes these three fields in that order, and
 * deserializeFrom reads them back in the same order, so the two must stay in step.
 * deserializeArrayFrom decodes a packed run of such records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress(
    "UnsignedUsage",
)
/**
 * Interval Logging time.
 *
 * @property bootCycleId Boot Cycle ID.
 * @property startTime Start time.
 * @property duration Duration.
 */
@Serializable
data class IntervalLoggingTime(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
) : StructureType {
    /**
     * Transient wrappers are built from the public values at construction, so
     * kotlinx.serialization skips them while serialize still writes them.
     */
    @Transient
    private val _bootCycleId: UInt32 = UInt32(bootCycleId)

    @Transient
    private val _startTime: UInt24 = UInt24(startTime)

    @Transient
    private val _duration: UInt16 = UInt16(duration)

    override fun serialize(
        byteOrder: ByteOrder,
    ): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_bootCycleId)
        stream.serialize(_startTime)
        stream.serialize(_duration)
        return stream.bytes
    }

    companion object {
        /**
         * 4 + 3 + 2 bytes for the UInt32, UInt24 and UInt16 fields; must match what serialize
         * writes.
         */
        const val SERIALIZED_BYTE_COUNT = 9

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): IntervalLoggingTime {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads must follow the serialize order, because each call consumes the next bytes
            // from the stream.
            val bootCycleId = UInt32.deserializeFrom(stream).get()
            val startTime = UInt24.deserializeFrom(stream).get()
            val duration = UInt16.deserializeFrom(stream).get()
            return IntervalLoggingTime(bootCycleId, startTime, duration)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<IntervalLoggingTime> {
            val result = ArrayList<IntervalLoggingTime>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element takes the next 9 bytes, so a count of 3 consumes bytes 0 to 26.
            repeat(count) {
                result.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder),
                )
            }
            return result.toTypedArray()
        }
    }
}
