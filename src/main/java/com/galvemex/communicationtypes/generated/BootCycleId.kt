/*
 * Wraps a Long boot cycle id and converts it to and from a 4-byte UInt32 form, little-endian by
 * default. Serializing writes a transient UInt32 built at construction. Deserializing reads a
 * UInt32 and builds a new instance from its get() value.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BootCycleId(val bootCycleId: Long) : StructureType {

    /**
     * Left out of kotlinx serialization and built once from the constructor value, so serialize
     * can reuse it.
     */
    @Transient
    private val _bootCycleId: UInt32 = UInt32(bootCycleId)

    companion object {

        const val SERIALIZED_BYTE_COUNT = 4

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BootCycleId> = ArrayList<BootCycleId>().apply {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
            // count 3 reads bytes 0–11.
            repeat(count) {
                add(deserializeFrom(stream.getBytes(BootCycleId.SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BootCycleId = BootCycleId(
            bootCycleId = UInt32
                .deserializeFrom(StreamSerializableStream(bytes, byteOrder))
                .get()
        )
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The stream gets no input bytes and is used only to write the UInt32.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_bootCycleId)
        return stream.getBytes()
    }
}
