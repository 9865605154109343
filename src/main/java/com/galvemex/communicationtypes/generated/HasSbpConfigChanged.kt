/*
 * Holds one boolean flag as a structure that can be turned into bytes and rebuilt from them. The
 * flag is kept as a Bool8, which serialize writes through a stream in the requested byte order.
 * The companion reads it back, and it can also split a buffer into fixed slices of
 * SERIALIZED_BYTE_COUNT bytes to decode several flags in a row.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HasSbpConfigChanged(val hasSbpConfigChanged: Boolean) : StructureType {

    /**
     * Marked transient so that kotlinx serialization skips it; it is always rebuilt from the
     * constructor value.
     */
    @Transient
    private val _hasSbpConfigChanged: Bool8 = Bool8(hasSbpConfigChanged)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_hasSbpConfigChanged)
        return stream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HasSbpConfigChanged {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val hasSbpConfigChanged = Bool8.deserializeFrom(stream).get()

            return HasSbpConfigChanged(
                hasSbpConfigChanged = hasSbpConfigChanged,
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HasSbpConfigChanged> {
            val list = ArrayList<HasSbpConfigChanged>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // All elements read from one shared stream, so each one takes the next
                // SERIALIZED_BYTE_COUNT bytes. For example, a count of 3 consumes 3 bytes.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
