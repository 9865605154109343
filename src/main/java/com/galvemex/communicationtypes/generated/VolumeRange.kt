/*
 * Holds three signed byte volume levels and converts them to and from a 3-byte sequence through a
 * StreamSerializableStream. Each field is mirrored by a transient SInt8 wrapper built at
 * construction. Serialize writes those wrappers in the order lower limit, upper limit, nominal,
 * and the companion reads single records, or back-to-back arrays of them, in that same order.
 * Equality and hashing use only the three byte values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeRange(val lowerLimit: Byte, val upperLimit: Byte, val nominal: Byte) :
    StructureType {
    /**
     * Transient keeps these wrappers out of kotlinx serialization, so they serve only the byte
     * stream path.
     */
    @Transient
    private val _lowerLimit = SInt8(lowerLimit)
    @Transient
    private val _upperLimit = SInt8(upperLimit)
    @Transient
    private val _nominal = SInt8(nominal)
    
    

    companion object {

        // One byte per SInt8 field, and deserializeArrayFrom uses this count to cut out each
        // record.
        const val SERIALIZED_BYTE_COUNT = 3

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<VolumeRange> {
            val list = ArrayList<VolumeRange>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Records are read back to back, so a count of 2 takes bytes 0-2 for the first range
            // and bytes 3-5 for the second.
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): VolumeRange {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // These arguments must stay in the same order that serialize writes the fields.
            return VolumeRange(
                SInt8.deserializeFrom(stream).get(),
                SInt8.deserializeFrom(stream).get(),
                SInt8.deserializeFrom(stream).get(),
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.let { this::class == it::class } != true) return false

        other as VolumeRange

        if (lowerLimit != other.lowerLimit) return false
        if (upperLimit != other.upperLimit) return false
        if (nominal != other.nominal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lowerLimit.hashCode()
        result = 31 * result + upperLimit.hashCode()
        result = 31 * result + nominal.hashCode()
        return result
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_lowerLimit)
        stream.serialize(_upperLimit)
        stream.serialize(_nominal)

        return stream.getBytes()
    }

}
