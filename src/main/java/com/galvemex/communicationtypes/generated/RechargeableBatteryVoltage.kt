package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Rechargeable battery voltage, serialized as a single unsigned 16-bit value.
 */
@Serializable
data class RechargeableBatteryVoltage(
    /**
     * Battery voltage, stored as an unsigned 16-bit value.
     */
    public val batteryVoltage: Int
) : StructureType {
    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        /**
         * Deserialize an array of [RechargeableBatteryVoltage] from an array of bytes.
         *
         * @param bytes A byte array containing the serialized data.
         * @param count Number of [RechargeableBatteryVoltage] instances to deserialize.
         * @param byteOrder The [ByteOrder] of the data.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<RechargeableBatteryVoltage> {
            // A count of zero returns an empty array.
            val result = mutableListOf<RechargeableBatteryVoltage>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each element takes exactly SERIALIZED_BYTE_COUNT bytes from one shared stream,
                // so element i starts at byte 2*i; a count of 3 reads bytes 0 to 5.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }

        /**
         * Deserialize a [RechargeableBatteryVoltage] from a byte array.
         *
         * @param bytes A byte array containing the serialized data.
         * @param byteOrder The [ByteOrder] of the data.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): RechargeableBatteryVoltage {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With little-endian order, bytes 0x34, 0x12 give 0x1234, which is 4660.
            val batteryVoltage = UInt16.deserializeFrom(stream).get().toInt()
            return RechargeableBatteryVoltage(batteryVoltage)
        }
    }

    /**
     * Transient keeps this wrapper out of kotlinx serialization; it is built from batteryVoltage
     * at construction and read only by serialize.
     */
    @Transient
    private val _batteryVoltage = UInt16(batteryVoltage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_batteryVoltage)

        return stream.bytes
    }
}
