/*
 * Converts a single BatteryState to and from a one-byte Enum8 for device communication. serialize
 * writes the state's value through a StreamSerializableStream in the given byte order. The
 * companion reverses this: it reads one Enum8 and maps it back with BatteryState.createFromValue.
 * deserializeArrayFrom decodes records packed back to back.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateBox(
    val batteryState: BatteryState
) : StructureType {

    /**
     * Transient keeps this Enum8 copy out of kotlinx serialization; it is built once from
     * batteryState when the box is constructed.
     */
    @Transient
    private val _batteryState = Enum8(batteryState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_batteryState)

        return stream.bytes
    }

    companion object {

        /**
         * Must equal the bytes serialize writes, which is one Enum8.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateBox> {
            val list = ArrayList<BatteryStateBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 3, three one-byte slices are read in turn from the same stream, so three
            // boxes come back.
            repeat(count) {
                list += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val _batteryState = Enum8.deserializeFrom(stream).get()

            val batteryState = BatteryState.createFromValue(_batteryState)
            return BatteryStateBox(
                batteryState
            )
        }
    }
}
