/*
 * Converts a three-field record to and from a fixed 10-byte form in a caller-chosen byte order.
 * Serialization writes the newest sequence number, then the oldest, as signed 32-bit values,
 * followed by the element count as an unsigned 16-bit value. Decoding reads them in the same
 * order, so both sides must change together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Interval Logging structure
 */
@Serializable
data class IntervalLogging(
    val newestSeqNo: Int,
    val oldestSeqNo: Int,
    val arrayElementCount: Int) : StructureType {

    /**
     * The order of these writes defines the byte layout that deserializeFrom reads back.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.bytes;
    }

    /**
     * These wrappers are built once at construction and kept out of kotlinx serialization, so only
     * the plain Int fields are serialized there.
     */
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)
    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)
    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)

    companion object {
        // This is 4 + 4 + 2 bytes and must match the field widths.
        const val SERIALIZED_BYTE_COUNT = 10

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder): IntervalLogging {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val newestSeqNo = SInt32.deserializeFrom(stream).get()
            val oldestSeqNo = SInt32.deserializeFrom(stream).get()
            val arrayElementCount = UInt16.deserializeFrom(stream).get()
            return IntervalLogging(newestSeqNo, oldestSeqNo, arrayElementCount)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder): Array<IntervalLogging> {
            val list = ArrayList<IntervalLogging>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element is decoded from the next SERIALIZED_BYTE_COUNT bytes of the shared
            // stream, so a count of 3 reads 30 bytes.
            for (i in 0 until count) list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            return list.toTypedArray()
        }
    }
}
