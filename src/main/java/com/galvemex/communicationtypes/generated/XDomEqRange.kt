/*
 * Holds a signed-byte lower limit, upper limit and nominal value and converts them to and from a
 * three-byte record. serialize writes the three SInt8 wrappers in a fixed order, and
 * deserializeFrom reads them back in that same order, so the two must change together.
 * deserializeArrayFrom slices a packed buffer into chunks of SERIALIZED_BYTE_COUNT bytes and
 * decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data public class XDomEqRange(
    public val lowerLimit: Byte,
    public val upperLimit: Byte,
    public val nominal: Byte
) : StructureType {
    /**
     * These wrappers are transient, so kotlinx serialization encodes only the three constructor
     * properties.
     */
    @Transient
    private val _lowerLimit: SInt8 = SInt8(lowerLimit)
    @Transient
    private val _upperLimit: SInt8 = SInt8(upperLimit)
    @Transient
    private val _nominal: SInt8 = SInt8(nominal)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // This write order defines the binary layout: lowerLimit at offset 0, upperLimit at 1 and
        // nominal at 2.
        stream.serialize(_lowerLimit)
        stream.serialize(_upperLimit)
        stream.serialize(_nominal)
        return stream.getBytes()
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<XDomEqRange> {
            val list = ArrayList<XDomEqRange>()
            // A single stream is shared across iterations. With count 4, twelve bytes are read as
            // four consecutive 3-byte records.
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): XDomEqRange {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Fields are read in the order serialize writes them. Values are taken as read, and
            // nothing here checks how they relate to one another.
            val lowerLimit: Byte = SInt8.deserializeFrom(stream).get()
            val upperLimit: Byte = SInt8.deserializeFrom(stream).get()
            val nominal: Byte = SInt8.deserializeFrom(stream).get()
            return XDomEqRange(lowerLimit, upperLimit, nominal)
        }
    }
}
