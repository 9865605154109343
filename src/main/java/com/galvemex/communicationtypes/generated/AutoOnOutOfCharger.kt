/*
 * Converts the autoOn flag to and from a one-byte binary form. serialize writes the Bool8 held in
 * _autoOn through a StreamSerializableStream in the requested byte order. deserializeFrom reads a
 * Bool8 back and rebuilds the data class, and deserializeArrayFrom repeats that over consecutive
 * slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class AutoOnOutOfCharger(val autoOn: Boolean) : StructureType {
    /**
     * Kept out of kotlinx serialization so only autoOn is encoded there; it is built from autoOn
     * at construction, so the two stay in step.
     */
    @Transient
    private val _autoOn = Bool8(autoOn)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_autoOn)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT = 1

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<AutoOnOutOfCharger> {
            val list = ArrayList<AutoOnOutOfCharger>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element occupies a fixed-size slice of the input
            for (i in 0 until count) {
                // With count 3, this consumes three bytes in order and yields three objects; count
                // 0 gives an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AutoOnOutOfCharger {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val autoOn = Bool8.deserializeFrom(stream).get()
            return AutoOnOutOfCharger(autoOn)
        }
    }
}
