/*
 * Holds two foreign keys, situation then scenario context, and turns them into bytes and back, one
 * UInt8 raw value each. serialize writes both raw values in that order into a
 * StreamSerializableStream; deserializeFrom reads them in the same order and wraps each in a
 * ForeignKey, and deserializeArrayFrom splits a buffer into two-byte records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The situation and scenario context whose usage a logging slot records.
 */
@Serializable
data class UsageLoggingSlotAllocation(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
) : StructureType {

    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order must match the read order in deserializeFrom; swapping these lines would
        // swap the two keys on a round trip.
        stream.serialize(_situationForeignKey)
        // Each field is a single byte, so little and big endian yield the same output here.
        stream.serialize(_scenarioContextForeignKey)
        return stream.getBytes()
    }

    companion object {
        /**
         * One byte per foreign key.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingSlotAllocation {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            return UsageLoggingSlotAllocation(situationForeignKey, scenarioContextForeignKey)
        }

        /**
         * Each pass takes SERIALIZED_BYTE_COUNT bytes from the stream and decodes them as one
         * record, so count 3 reads six bytes in turn; count 0 gives an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingSlotAllocation> {
            val list = ArrayList<UsageLoggingSlotAllocation>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
