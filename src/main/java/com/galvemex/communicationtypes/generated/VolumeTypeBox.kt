/*
 * Wraps a VolumeType as a one-byte binary structure. serialize writes the enum's code through an
 * Enum8 into a fresh stream. The companion reverses this by decoding an Enum8 and mapping its code
 * back to a constant. The array reader cuts the input into consecutive fixed-size slices and
 * decodes each slice on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeTypeBox(val volumeType: VolumeType) : StructureType {
    // Wire representation of the volume type, not part of the serialized form
    @Transient
    private val _volumeType : Enum8 = Enum8(volumeType.value)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count: kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<VolumeTypeBox> {
            val elements = ArrayList<VolumeTypeBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each call takes the next single-byte slice, so a count of 3 reads bytes 0, 1 and
                // 2 in order.
                val subBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(subBytes, byteOrder)
                elements.add(element)
            }
            return elements.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolumeTypeBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // An unknown code stops the whole decode with an exception, so nothing partial is
            // returned.
            return VolumeTypeBox(
                VolumeType.createFromValue(
                    Enum8.deserializeFrom(stream).get()
                )
            )
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val mutableStream = StreamSerializableStream(byteOrder = byteOrder)
        mutableStream.serialize(_volumeType)
        return mutableStream.getBytes()
    }
}
