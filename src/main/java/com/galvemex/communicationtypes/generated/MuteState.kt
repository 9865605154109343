/*
 * Holds a single mute flag and converts it to and from a one-byte binary record. serialize writes
 * the flag as a Bool8 through a StreamSerializableStream in the requested byte order. The
 * companion reads one record back, or several in a row.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * State of the mute feature.
 */
@Serializable
public data class MuteState(
    public val isMuted: Boolean
) : StructureType {
    /**
     * Transient keeps this wrapper out of kotlinx serialization, which sees only isMuted; the
     * wrapper exists only for the binary encoding.
     */
    @Transient
    private val _isMuted: Bool8 = Bool8(isMuted)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isMuted)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MuteState {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return MuteState(
                isMuted = Bool8.deserializeFrom(stream).get()
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<MuteState> {
            val elements = ArrayList<MuteState>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each iteration asks the stream for SERIALIZED_BYTE_COUNT bytes, so a count of 3
                // consumes three bytes, and a count of 0 returns an empty array.
                elements.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return elements.toTypedArray()
        }
    }
}
