/*
 * Wraps one ForeignKey and converts it to and from a single-byte wire record. serialize writes the
 * key's raw UInt8 through a StreamSerializableStream in the given byte order. deserializeFrom
 * reads one UInt8 back and rebuilds the key. deserializeArrayFrom cuts a buffer into
 * SERIALIZED_BYTE_COUNT-sized slices and decodes each one in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import java.util.ArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FittingDeltaIndex constructor(

    val situationForeignKey: ForeignKey

) : StructureType {

    // Raw wire value of the key; derived, so not part of the serialized form.
    @Transient
    private val _situationForeignKey: UInt8 = this.situationForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_situationForeignKey)
        return stream.bytes
    }

    companion object {

        /**
         * One byte per record, which matches the single UInt8 that serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FittingDeltaIndex {

            val stream = StreamSerializableStream(bytes, byteOrder)

            val byte0 = UInt8.deserializeFrom(stream)
            val situationForeignKey = ForeignKey(byte0)

            return FittingDeltaIndex(situationForeignKey)
        }

        /**
         * The records are packed back to back, so a count of 3 takes bytes 0, 1 and 2, one slice
         * each, in order.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FittingDeltaIndex> {

            val result: MutableList<FittingDeltaIndex> = ArrayList()

            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each slice is decoded on its own, so a record never reads past its own byte.
                result.add(FittingDeltaIndex.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }
    }
}
