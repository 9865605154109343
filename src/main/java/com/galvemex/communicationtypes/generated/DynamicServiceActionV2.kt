/*
 * Encodes a structure holding two flags as Bool8 values and decodes it through
 * StreamSerializableStream in the same order. deserializeArrayFrom slices the input into
 * SERIALIZED_BYTE_COUNT-sized chunks and decodes each chunk separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DynamicServiceActionV2(
        val silent: Boolean,
        val accept: Boolean,
) : StructureType {
    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DynamicServiceActionV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Fields are read in the order serialize writes them, silent first, so that the two
            // flags stay paired with the right bytes.
            return DynamicServiceActionV2(
                    silent = Bool8.deserializeFrom(stream).get(),
                    accept = Bool8.deserializeFrom(stream).get(),
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DynamicServiceActionV2> {
            val result = ArrayList<DynamicServiceActionV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element gets its own fresh slice of SERIALIZED_BYTE_COUNT bytes, and a
                // count of zero returns an empty array.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        /**
         * The array slicing relies on this matching the number of bytes serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT = 2
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_silent)
        stream.serialize(_accept)
        return stream.bytes
    }

    /**
     * Transient keeps these wrapper fields out of kotlinx serialization, which sees only silent
     * and accept.
     */
    @Transient
    private val _silent = Bool8(silent)

    @Transient
    private val _accept = Bool8(accept)
}
