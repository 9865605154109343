package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Dynamic service accept action, used in [DynamicServiceAcceptActionDeviceObject].
 */
@Serializable
data class DynamicServiceAcceptAction(
    val randId: Int,
    val silent: Boolean
) : StructureType {
    companion object {
        /** The number of bytes used for serializing the structure. */
        const val SERIALIZED_BYTE_COUNT = 3

        /** Deserializes the serialized [bytes] with the given [byteOrder] as an array of objects of the given [count]. */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DynamicServiceAcceptAction> {
            val list = ArrayList<DynamicServiceAcceptAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each element takes the next three bytes of the shared stream, so element i
                // starts at byte 3*i; a count of zero gives an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        /** Deserializes the serialized [bytes] with the given [byteOrder]. */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DynamicServiceAcceptAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Read in the order serialize writes them: randId, then silent.
            val randId = UInt16.deserializeFrom(stream).get()
            val silent = Bool8.deserializeFrom(stream).get()
            return DynamicServiceAcceptAction(randId, silent)
        }
    }

    /** Serializes this object with the given [byteOrder]. */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Keep this order in step with deserializeFrom.
        stream.serialize(_randId)
        stream.serialize(_silent)
        return stream.bytes
    }

    /**
     * Transient keeps these wrappers out of the kotlinx form, which holds the plain constructor
     * values.
     */
    @Transient private val _randId = UInt16(randId)
    @Transient private val _silent = Bool8(silent)
}
