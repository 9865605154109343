/*
 * Converts a usage-period record (boot cycle id, start time, duration) to and from bytes in a
 * chosen byte order. Each value is held in a fixed-width wrapper, and serialize writes the
 * wrappers in sequence; the companion reads them back in that order, either singly or as a run of
 * fixed-size entries.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsagePeriodsTime(val bootCycleId: Long, val startTime: Int, val duration: Int): StructureType {

    /**
     * Marked transient, so kotlinx serialization encodes only the constructor values.
     */
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)

    @Transient
    private val _startTime = UInt24(startTime)

    @Transient
    private val _duration = UInt24(duration)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val _stream = StreamSerializableStream(byteOrder = byteOrder)
        // This order must follow the read order in deserializeFrom, or the decoded fields would
        // swap.
        _stream.serialize(_bootCycleId)
        _stream.serialize(_startTime)
        _stream.serialize(_duration)
        return _stream.getBytes()
    }

    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriodsTime {
            val _stream = StreamSerializableStream(bytes, byteOrder)
            val bootCycleId = UInt32.deserializeFrom(_stream).get()
            val startTime = UInt24.deserializeFrom(_stream).get()
            val duration = UInt24.deserializeFrom(_stream).get()
            return UsagePeriodsTime(bootCycleId, startTime, duration)
        }

        /**
         * deserializeArrayFrom slices its input by this size, so it must equal one record's
         * serialized length.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 10

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsagePeriodsTime> {
            val _result = ArrayList<UsagePeriodsTime>()
            val _stream = StreamSerializableStream(bytes, byteOrder)
            for (_i in 0..<count) {
                // Each entry gets its own slice, so a count of 3 consumes 30 bytes.
                val _slice = _stream.getBytes(UsagePeriodsTime.SERIALIZED_BYTE_COUNT)
                _result.add(deserializeFrom(_slice, byteOrder))
            }
            return _result.toTypedArray()
        }
    }
}
