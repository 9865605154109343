/*
 * Converts a data logging slot unlock record to and from a fixed ten-byte layout of two
 * single-byte foreign keys followed by two 32-bit counters. The constructor converts each public
 * field to its wire type once and keeps it in a transient private field, and serialize writes
 * those fields in declaration order. deserializeFrom reads the same four fields back in the same
 * order. deserializeArrayFrom cuts a buffer into consecutive ten-byte records and passes each one
 * to deserializeFrom, so all three paths must agree on field order and width.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Data logging slot unlock */
@Serializable
data class DataLoggingSlotUnlock(
    /** Situation where unlock occurred. */
    val situationForeignKey: ForeignKey,
    /** Scenario Context where unlock occurred. */
    val scenarioContextForeignKey: ForeignKey,
    /** Seconds of unlock time. */
    val secondsOfUnlockTimeSinceLastLoggingReset: Long,
    /** Number of unlocks since last logging reset. */
    val unlockCountSinceLastLoggingReset: Long
) : StructureType {
    /** Situation where unlock occurred. */
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue
    /** Scenario Context where unlock occurred. */
    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue
    /** Seconds of unlock time. */
    @Transient
    private val _secondsOfUnlockTimeSinceLastLoggingReset: UInt32 = UInt32(secondsOfUnlockTimeSinceLastLoggingReset)
    /** Number of unlocks since last logging reset. */
    @Transient
    private val _unlockCountSinceLastLoggingReset: UInt32 = UInt32(unlockCountSinceLastLoggingReset)

    companion object {
        // Sum of the field widths, 1 + 1 + 4 + 4. deserializeArrayFrom steps through records by
        // this amount, so it must change whenever a field is added or resized.
        const val SERIALIZED_BYTE_COUNT: Int = 10

        /**
        * Helper function for deserialization of arrays.
        */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DataLoggingSlotUnlock> {
            val output = ArrayList<DataLoggingSlotUnlock>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero yields an empty array without reading any bytes.
            for (i in 0 until count) {
                // Each call takes the next ten bytes, so record i starts at offset i*10; for
                // example, a count of 3 consumes bytes 0 to 29.
                val data = stream.getBytes(SERIALIZED_BYTE_COUNT)
                // The caller's byteOrder is passed on so every record is decoded with the order
                // used for the whole buffer.
                output.add(deserializeFrom(data, byteOrder))
            }

            return output.toTypedArray()
        }

        /**
        * Deserialize this type.
        */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DataLoggingSlotUnlock {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            val situationForeignKey: ForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val scenarioContextForeignKey: ForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            // The 32-bit value is returned as a Long, which matches the constructor parameter
            // type.
            val secondsOfUnlockTimeSinceLastLoggingReset: Long = UInt32.deserializeFrom(stream).get()
            val unlockCountSinceLastLoggingReset: Long = UInt32.deserializeFrom(stream).get()

            return DataLoggingSlotUnlock(situationForeignKey,scenarioContextForeignKey,secondsOfUnlockTimeSinceLastLoggingReset,unlockCountSinceLastLoggingReset)
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)

        // The write order must match the read order in deserializeFrom, or fields would be swapped
        // on the receiving side.
        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_secondsOfUnlockTimeSinceLastLoggingReset)
        stream.serialize(_unlockCountSinceLastLoggingReset)

        return stream.bytes
    }
}
