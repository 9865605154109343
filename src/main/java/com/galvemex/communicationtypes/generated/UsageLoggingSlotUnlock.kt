/*
 * Holds a usage-log slot's unlock time in seconds and unlock count, and converts them to and from
 * a fixed byte layout in a chosen byte order. Serialize writes the two UInt32 values in
 * declaration order, deserializeFrom reads them back in that same order, and deserializeArrayFrom
 * cuts a buffer into consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingSlotUnlock(
    val secondsOfUnlockTimeSinceLastLoggingReset: Long,
    val unlockCountSinceLastLoggingReset: Long
) : StructureType {

    @Transient
    private val _secondsOfUnlockTimeSinceLastLoggingReset = UInt32(secondsOfUnlockTimeSinceLastLoggingReset)

    @Transient
    private val _unlockCountSinceLastLoggingReset = UInt32(unlockCountSinceLastLoggingReset)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializationStream = StreamSerializableStream(byteOrder = byteOrder)
        // Write order must match the read order in deserializeFrom, or the two values swap on
        // decode.
        serializationStream.serialize(_secondsOfUnlockTimeSinceLastLoggingReset)
        serializationStream.serialize(_unlockCountSinceLastLoggingReset)
        return serializationStream.getBytes()
    }

    companion object {
        /**
         * Two fields of four bytes each, so 8 bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT = 2 * 4

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingSlotUnlock> {
            val structArray = mutableListOf<UsageLoggingSlotUnlock>()
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            // With count 3, records are taken from 24 consecutive bytes, 8 at a time; a count of 0
            // returns an empty array.
            for (i in 0 until count) {
                val structBytes = serializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                val structObject = deserializeFrom(structBytes, byteOrder = byteOrder)
                structArray.add(structObject)
            }
            return structArray.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UsageLoggingSlotUnlock {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            // byteOrder must match the order the bytes were written in.
            val secondsOfUnlockTimeSinceLastLoggingReset = UInt32.deserializeFrom(serializableStream).get()
            val unlockCountSinceLastLoggingReset = UInt32.deserializeFrom(serializableStream).get()
            return UsageLoggingSlotUnlock(
                secondsOfUnlockTimeSinceLastLoggingReset,
                unlockCountSinceLastLoggingReset
            )
        }
    }
}
