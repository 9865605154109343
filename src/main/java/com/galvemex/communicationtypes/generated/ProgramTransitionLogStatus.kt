/*
 * Converts a three-field status record between Kotlin values and bytes in either byte order. The
 * constructor's Int values are wrapped in fixed-width types, and serialize writes them in field
 * order. The companion reads that same order back, either as one record or as an array of
 * back-to-back records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProgramTransitionLogStatus(
    public val newestSeqNo: Int,

    public val oldestSeqNo: Int,

    public val arrayElementCount: Int,

) : StructureType {
    /**
     * Transient keeps these wrappers out of the kotlinx form, so only the three Int properties
     * appear there.
     */
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)

    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)

    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)

    /**
     * Writes newest, then oldest, then element count; deserializeFrom must read them in this same
     * order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)

        return stream.bytes
    }

    public companion object {
        /**
         * Bytes per record, used to slice the buffer; it must match what serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 10

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgramTransitionLogStatus> {
            val list = ArrayList<ProgramTransitionLogStatus>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next 10 bytes, so a count of 3 consumes 30 bytes and a count of
            // 0 returns an empty array.
            repeat(count) { list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }

            return list.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgramTransitionLogStatus {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val newestSeqNo = SInt32.deserializeFrom(stream).get()

            val oldestSeqNo = SInt32.deserializeFrom(stream).get()

            val arrayElementCount = UInt16.deserializeFrom(stream).get()

            return ProgramTransitionLogStatus(
                newestSeqNo,
                oldestSeqNo,
                arrayElementCount,
            )
        }
    }

}
