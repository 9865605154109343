/*
 * Defines an action holding a strength delta and a situation foreign key, in two forms:
 * kotlinx.serialization encodes the wrapper fields, while serialize writes their raw values to a
 * byte stream. The constructor caches each wrapper's rawValue. serialize writes the delta and then
 * the key, and deserializeFrom reads them back in that same order, so the two must change
 * together. deserializeArrayFrom splits a buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.StrengthDelta
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetRelativeStrengthAction(
    val strengthDelta: StrengthDelta,
    val situationForeignKey: ForeignKey
) : StructureType {
    // Raw wire values, not part of the serialized form
    @Transient
    private val _strengthDelta: SInt8 = strengthDelta.rawValue
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_strengthDelta)
        stream.serialize(_situationForeignKey)
        return stream.bytes
    }

    companion object {
        /**
         * Must match the number of bytes serialize writes, because deserializeArrayFrom slices the
         * input by this size.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2
        /**
         * Byte order defaults to little-endian here, but serialize has no default, so callers must
         * pass the same order on both sides.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetRelativeStrengthAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return SetRelativeStrengthAction(
                StrengthDelta(SInt8.deserializeFrom(stream)),
                ForeignKey(UInt8.deserializeFrom(stream))
            )
        }
    
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetRelativeStrengthAction> =
            ArrayList<SetRelativeStrengthAction>().apply {
                val stream = StreamSerializableStream(bytes, byteOrder)
                for (i in 0 until count) {
                    // Takes successive fixed-size slices: with count 3, the records are read from
                    // offsets 0, 2 and 4.
                    val bytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                    val deserialized = deserializeFrom(bytes, byteOrder)
                    add(deserialized)
                }
            }.toTypedArray()
    }
}
