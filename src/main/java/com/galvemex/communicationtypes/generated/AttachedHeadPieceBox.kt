/*
 * Wraps one head piece value as a one-byte structure. The value's code is held as an Enum8 and
 * written through a stream in the chosen byte order. The companion reads a box back from a single
 * byte, or reads a run of one-byte records into an array. Decoding goes from bytes to Enum8, then
 * to the numeric code, then to the enum entry.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Defines attached head piece on device
 */
@Serializable
public data class AttachedHeadPieceBox(
    public val attachedHeadPiece: AttachedHeadPiece,
) : StructureType {
    /**
     * Marked transient so kotlinx serialization skips it; it is built from the enum code when the
     * box is constructed.
     */
    @Transient
    private val _attachedHeadPiece: Enum8 = Enum8(value = (attachedHeadPiece.value))

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_attachedHeadPiece)
        return stream.getBytes()
    }

    // Equality requires the exact same runtime class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AttachedHeadPieceBox
        return attachedHeadPiece == other.attachedHeadPiece
    }

    override fun hashCode(): Int {
        return attachedHeadPiece.hashCode()
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<AttachedHeadPieceBox> {
            val list = ArrayList<AttachedHeadPieceBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            (0 until count).forEach {
                // Each record reads one byte from the shared stream, matching
                // SERIALIZED_BYTE_COUNT, so a count of 3 consumes three bytes and yields three
                // boxes.
                list.add(deserializeFrom(byteOrder = byteOrder, bytes = stream.getBytes(1)))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): AttachedHeadPieceBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _attachedHeadPiece = Enum8.deserializeFrom(stream)
            // An unknown code makes createFromValue throw instead of returning a box.
            return AttachedHeadPieceBox(attachedHeadPiece = (AttachedHeadPiece.createFromValue((_attachedHeadPiece.get()))))
        }
    }
}
