/*
 * Holds a battery health record with a capacity and a full-charge cycle count, and converts it to
 * and from bytes. The two fields are written as UInt16 and UInt32 values in a chosen byte order.
 * serialize and deserializeFrom must keep the same field order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateOfHealth (
    val actualCapacity: Int,
    val fullChargeCycles: Long
) : StructureType {

    // Fixed-width wire representations of the fields, not part of the serial form
    @Transient private val _actualCapacity = UInt16(actualCapacity)
    @Transient private val _fullChargeCycles = UInt32(fullChargeCycles)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_actualCapacity)
        stream.serialize(_fullChargeCycles)

        return stream.getBytes();
    }

    companion object {

        /**
         * This must equal the bytes that serialize writes. deserializeArrayFrom uses it to slice
         * out each element, so a wrong value would misalign every element after the first.
         */
        const val SERIALIZED_BYTE_COUNT = 6

        /**
         * Reads count records back to back. For example, a count of 3 consumes 18 bytes, and a
         * count of 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<BatteryStateOfHealth> {
            val list = ArrayList<BatteryStateOfHealth>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each slice is decoded on its own stream, so one element's read cannot run into
                // the next.
                val byteArray = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(byteArray, byteOrder)
                list.add(element)
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateOfHealth {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Capacity is read first and then the cycle count, mirroring serialize.
            val actualCapacity = UInt16.deserializeFrom(stream).get()
            val fullChargeCycles = UInt32.deserializeFrom(stream).get()

            return BatteryStateOfHealth(actualCapacity, fullChargeCycles)
        }
    }
}
