/*
 * Holds one RebootModeType and converts it to and from a one-byte wire form. Reading decodes an
 * Enum8 from a StreamSerializableStream and maps it through RebootModeType.createFromValue.
 * Writing emits the Enum8 built at construction.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress("ClassName")
@Serializable
public data class RebootModeTypeBox (

    public val rebootModeType: RebootModeType,

) : StructureType {

    public companion object {

        /**
         * One byte per box, so deserializeArrayFrom uses it as the stride.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<RebootModeTypeBox> {
            val _values = mutableListOf<RebootModeTypeBox>()
            val _stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // All iterations share one stream, so count 3 reads bytes 0, 1 and 2 in order.
                // Count 0 yields an empty array.
                _values.add(deserializeFrom(_stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return _values.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RebootModeTypeBox {
            val _result = StreamSerializableStream(bytes, byteOrder)

            // An unknown wire value throws here instead of producing a box.
            return RebootModeTypeBox(
                rebootModeType = RebootModeType.createFromValue(Enum8.deserializeFrom(_result).get()),
            )
        }
    }

    // Raw 8-bit wire value of rebootModeType
    @Transient
    private val _rebootModeType: Enum8 = Enum8(rebootModeType.value)

    override fun serialize (byteOrder: ByteOrder): Array<Byte> {
        val _result = StreamSerializableStream(byteOrder = byteOrder)

        // Uses the Enum8 precomputed from rebootModeType.
        _result.serialize(_rebootModeType)
        return _result.getBytes()
    }
}
