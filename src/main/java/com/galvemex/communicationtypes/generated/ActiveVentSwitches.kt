/*
 * Holds one unsigned 32-bit count as a fixed four-byte structure and converts it to and from
 * bytes. The Long is wrapped in a UInt32 at construction. serialize writes that wrapper to a
 * stream in the chosen byte order, and deserializeFrom reads one back and unwraps it, defaulting
 * to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ActiveVentSwitches(
    val numberOfActiveVentSwitches: Long,
) : StructureType {
    /**
     * Marked transient so kotlinx serialization encodes only the Long constructor property, not
     * this derived wrapper.
     */
    @Transient
    private val _numberOfActiveVentSwitches = UInt32(numberOfActiveVentSwitches)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_numberOfActiveVentSwitches)
        return stream.getBytes()
    }

    companion object {
        /**
         * Width of one record, which deserializeArrayFrom requests from the stream once per
         * element.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): ActiveVentSwitches {
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder,
            )
            val _numberOfActiveVentSwitches = UInt32.deserializeFrom(stream)
            return ActiveVentSwitches(
                numberOfActiveVentSwitches = _numberOfActiveVentSwitches.get(),
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ActiveVentSwitches> {
            val array = ArrayList<ActiveVentSwitches>()
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder,
            )
            var i = 0
            // A count of zero or less returns an empty array, and a count of 3 requests 12 bytes
            // in total.
            while (i < count) {
                array.add(deserializeFrom(
                    bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
                    byteOrder = byteOrder,
                ))
                i += 1
            }
            return array.toTypedArray()
        }
    }
}
