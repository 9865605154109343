/*
 * Wraps a battery id as one UInt16 field for binary exchange, while kotlinx serialization sees
 * only the plain Int. serialize writes the held field through a stream in the caller's byte order,
 * and deserializeFrom reads it back. deserializeArrayFrom cuts a buffer into consecutive
 * fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryId (

    val batteryId: Int
) : StructureType {
    /**
     * Transient keeps this field out of kotlinx serialization, and it is built once from batteryId
     * at construction.
     */
    @Transient
    private val _batteryId: UInt16 = UInt16(batteryId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryId)
        return stream.getBytes()
    }

    companion object Companion {
        /**
         * Bytes per record; deserializeArrayFrom requests this many bytes for each element.
         */
        const val SERIALIZED_BYTE_COUNT = 2
        /**
         * The default is little-endian, so pass the same order that serialize used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryId =
                StreamSerializableStream(bytes, byteOrder).let { stream ->
                    BatteryId(
                        UInt16.deserializeFrom(stream).get()
                    )
                }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryId> {
            val list = ArrayList<BatteryId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass requests the next two bytes, so a count of 3 expects six bytes.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
