/*
 * Wraps one BlePairingDeletionCategory as a one-byte structure, writing its value as an Enum8
 * through a StreamSerializableStream in the requested byte order. The companion reverses this:
 * deserializeArrayFrom cuts consecutive one-byte slices from a single stream and passes each to
 * deserializeFrom, which reads the Enum8 and maps it back with createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BlePairingDeletionCategoryBox(val blePairingDeletionCategory: BlePairingDeletionCategory) : StructureType {

    /**
     * Transient keeps this helper out of kotlinx serialization, so only the enum property is
     * encoded there; it is built once at construction.
     */
    @Transient private val _blePairingDeletionCategory = Enum8(blePairingDeletionCategory.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_blePairingDeletionCategory)

        return stream.getBytes()
    }

    companion object {

        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BlePairingDeletionCategoryBox> {

            val deserializedArray = ArrayList<BlePairingDeletionCategoryBox>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass consumes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
            // count 3 reads bytes 0, 1 and 2 in order.
            repeat(count) {
                deserializedArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return deserializedArray.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BlePairingDeletionCategoryBox {

            val stream = StreamSerializableStream(bytes, byteOrder)

            return BlePairingDeletionCategoryBox(BlePairingDeletionCategory.createFromValue(Enum8.deserializeFrom(stream).get()))
        }
    }
}
