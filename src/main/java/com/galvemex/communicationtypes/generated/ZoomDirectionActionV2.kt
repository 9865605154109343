/*
 * Converts a zoom action to and from bytes: the silent flag is written first as a Bool8, then the
 * direction's numeric value as an Enum8. deserializeFrom reads them back in that same order.
 * deserializeArrayFrom cuts one shared stream into fixed-size records and decodes each record on
 * its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ZoomDirectionActionV2(val silent: Boolean, val direction: Direction): StructureType {

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 2


        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ZoomDirectionActionV2> {
            val result = ArrayList<ZoomDirectionActionV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each element takes exactly 2 bytes, the same as SERIALIZED_BYTE_COUNT. For
                // example, a count of 3 decodes bytes 0–1, then 2–3, then 4–5.
                result.add(deserializeFrom(stream.getBytes(2), byteOrder))
            }

            return result.toTypedArray()
        }


        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ZoomDirectionActionV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val silent = Bool8.deserializeFrom(stream).get()
            // The Enum8 gives back a raw number, which Direction.createFromValue turns into the
            // enum constant.
            val direction = Direction.createFromValue(Enum8.deserializeFrom(stream).get())

            return ZoomDirectionActionV2(silent = silent, direction = direction)
        }
    }


    @Transient private val _silent = Bool8(silent)
    @Transient private val _direction = Enum8(direction.value)


    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // This write order must match the read order in deserializeFrom, or the fields would be
        // swapped on decode.
        stream.serialize(_silent)
        stream.serialize(_direction)

        return stream.bytes
    }
}
