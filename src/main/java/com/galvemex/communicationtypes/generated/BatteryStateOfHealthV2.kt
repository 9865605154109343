/*
 * Converts a battery state-of-health record between a data class and a fixed 10-byte layout: a
 * 16-bit capacity followed by two 32-bit cycle counts, in the chosen byte order. Construction
 * wraps each field once in its sized wrapper, and serialize writes those wrappers in field order.
 * The companion reads them back in the same order, either singly or as a run of consecutive
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * @property actualCapacity Actual battery capacity
 * @property partialChargeCycles Number of partial charge cycles
 * @property fullChargeCyclesFromEmpty Number of full charge cycles from empty
 */
@Serializable
data class BatteryStateOfHealthV2(
    val actualCapacity: Int,
    val partialChargeCycles: Long,
    val fullChargeCyclesFromEmpty: Long,
) : StructureType {
    /**
     * Transient keeps the sized wrappers out of kotlinx serialization, so only the three plain
     * properties are encoded there; the wrappers serve only the byte layout.
     */
    @Transient
    private val _actualCapacity = UInt16(actualCapacity)

    @Transient
    private val _partialChargeCycles = UInt32(partialChargeCycles)

    @Transient
    private val _fullChargeCyclesFromEmpty = UInt32(fullChargeCyclesFromEmpty)

    /**
     * The write order must match the read order in deserializeFrom, or fields would swap on a
     * round trip.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_actualCapacity)
        stream.serialize(_partialChargeCycles)
        stream.serialize(_fullChargeCyclesFromEmpty)
        return stream.getBytes()
    }

    companion object {
        /**
         * 2 bytes for the 16-bit capacity plus 4 for each 32-bit count gives 10, matching what
         * serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT = 10

        /**
         * Deserializes [count] consecutive elements from [bytes]
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BatteryStateOfHealthV2> {
            val list = ArrayList<BatteryStateOfHealthV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass hands deserializeFrom the next 10-byte slice, so count 3 reads 30 bytes;
            // count 0 returns an empty array.
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        /**
         * Deserializes a new instance from its byte representation
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BatteryStateOfHealthV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Fields are read in the sequence serialize wrote them, each from the same shared
            // stream.
            val actualCapacity: Int = UInt16.deserializeFrom(stream).get()
            val partialChargeCycles: Long = UInt32.deserializeFrom(stream).get()
            val fullChargeCyclesFromEmpty: Long = UInt32.deserializeFrom(stream).get()

            return BatteryStateOfHealthV2(
                actualCapacity = actualCapacity,
                partialChargeCycles = partialChargeCycles,
                fullChargeCyclesFromEmpty = fullChargeCyclesFromEmpty
            )
        }
    }
}
