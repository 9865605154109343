/*
 * Carries one mute flag as a fixed-size binary structure. serialize wraps the flag in Bool8 and
 * writes it through a stream in the caller's byte order. The companion reverses this:
 * deserializeFrom reads one Bool8 and unwraps it, and deserializeArrayFrom cuts consecutive
 * one-byte slices from a shared stream and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class MuteAction(public val mute: Boolean) : StructureType {
    // Wire representation of mute; rebuilt from mute, not part of the serialized form
    @Transient
    private val _mute: Bool8 = Bool8(mute)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_mute)

        return stream.bytes
    }

    public companion object {
        /**
         * One byte per record; deserializeArrayFrom slices by this same size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MuteAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _mute: Boolean = Bool8.deserializeFrom(stream).get()

            return MuteAction(_mute)
        }

        /**
         * A count of 0 gives an empty array; bytes must hold at least count records.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MuteAction> {
            val structures: MutableList<MuteAction> = ArrayList()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each slice gets its own stream inside deserializeFrom, while the outer stream
                // moves forward one record per pass.
                structures.add(deserializeFrom(stream.getBytes(1), byteOrder))
            }

            return structures.toTypedArray()
        }
    }
}
