/*
 * Carries one persistent access id as a two-byte structure for the wire protocol. serialize writes
 * the id through a UInt16 in the caller's byte order, and the companion reads either one id or a
 * run of ids back. Reads and writes must use the same byte order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class PersistentAccessId(
    val persistentAccessId: Int
) : StructureType {
    // Wire representation, not part of the serialized form
    @Transient
    private val _persistentAccessId = UInt16(persistentAccessId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_persistentAccessId)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Equals the size of the single UInt16 field; deserializeArrayFrom uses it to cut each
         * element.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PersistentAccessId> = ArrayList<PersistentAccessId>().also { list ->
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Takes count consecutive two-byte slices, so a count of 3 consumes 6 bytes of input.
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): PersistentAccessId {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return PersistentAccessId(
                persistentAccessId = UInt16.deserializeFrom(stream).get()
            )
        }
    }
}
