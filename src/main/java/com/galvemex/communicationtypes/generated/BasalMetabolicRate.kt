/*
 * Converts a basal metabolic rate between an Int and its two-byte wire form. The value is held as
 * a UInt16 and written or read through a StreamSerializableStream in the chosen byte order.
 * Little-endian is the default for reading. Only the Int is kept by kotlinx serialization; the
 * UInt16 is rebuilt whenever an instance is constructed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BasalMetabolicRate(val basalMetabolicRate: Int) : StructureType {

    // Wire representation, rebuilt from basalMetabolicRate and not serialized itself
    @Transient
    private val _basalMetabolicRate = UInt16(basalMetabolicRate)

    /**
     * Uses a new stream on each call, so the result holds only this value's SERIALIZED_BYTE_COUNT
     * bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_basalMetabolicRate)
        return stream.bytes
    }

    companion object {

        const val SERIALIZED_BYTE_COUNT = 2

        /**
         * Takes consecutive two-byte slices from one shared stream. For example, count 3 decodes
         * bytes 0–1, 2–3 and 4–5, so bytes needs at least count × 2 entries.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BasalMetabolicRate> {
            val list = ArrayList<BasalMetabolicRate>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        /**
         * The byte order must match the one used by serialize, or the two bytes decode swapped.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BasalMetabolicRate {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val basalMetabolicRate = UInt16.deserializeFrom(stream)
            return BasalMetabolicRate(basalMetabolicRate.get())
        }
    }
}
