/*
 * Wraps one BatteryStateV2 in a one-byte structure that can be written to and read back from a
 * byte stream. Serializing writes an Enum8 cached from the enum's short value. Deserializing reads
 * an Enum8 and maps it back to the enum. Equality and hashing use only the enum field.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Defines a structure with one [BatteryStateV2] member.
 */
@Serializable
data class BatteryStateV2Box(
    /**
     * Battery state (new version)
     */
    val batteryStateV2: BatteryStateV2,
) : StructureType {
    /**
     * Encoded form built once at construction; marked transient so kotlinx serialization skips it.
     */
    @Transient
    private val _batteryStateV2 = Enum8(batteryStateV2.value)

    override fun hashCode(): Int {
        var result = 0
        result += batteryStateV2.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || BatteryStateV2Box::class != other::class) return false
        other as BatteryStateV2Box
        if (batteryStateV2 != other.batteryStateV2) return false
        return true
    }

    @Suppress("unused")
    companion object {
        /**
         * Serialized Byte Count (static)
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Throws NoSuchElementException when the decoded byte matches no BatteryStateV2 value.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateV2Box {
            var stream = StreamSerializableStream(bytes, byteOrder)
            return BatteryStateV2Box(BatteryStateV2.createFromValue(Enum8.deserializeFrom(stream).get()))
        }

        /**
         * Each item takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream, so count 3
         * reads bytes 0, 1 and 2 in order. A count of 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateV2Box> {
            var items: MutableList<BatteryStateV2Box> = ArrayList()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                items.add(BatteryStateV2Box.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        var stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryStateV2)
        return stream.getBytes()
    }
}
