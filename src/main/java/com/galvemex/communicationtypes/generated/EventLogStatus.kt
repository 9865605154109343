/*
 * Holds the state of an event log (newest and oldest sequence numbers and the element count of its
 * array) and converts it to and from a fixed-width binary form. Transient wrapper objects built at
 * construction hold the two signed values and the count. serialize writes them in declaration
 * order, and the companion reads them back in that order, either as one record or as a run of
 * back-to-back records. Equality, hashing and text use only the public Int values.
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
 * Generated from: EventLogStatus
 */
@Serializable
public data class EventLogStatus(
    /**
     * Sequence number of newest event
     */
    val newestSeqNo: Int,

    /**
     * Sequence number of oldest event
     */
    val oldestSeqNo: Int,

    /**
     * Number of elements in the event log array
     */
    val arrayElementCount: Int,

    ) : StructureType {
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)

    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)

    /**
     * The count is an Int on the class but is written through the UInt16 wrapper, and
     * deserializeFrom reads it back through UInt16 as well.
     */
    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)

    /**
     * The order newest, oldest, count must match deserializeFrom. Bytes written with one ByteOrder
     * must be read with the same one, because deserializeFrom assumes LITTLE_ENDIAN when no order
     * is given.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_newestSeqNo)
        serializableStream.serialize(_oldestSeqNo)
        serializableStream.serialize(_arrayElementCount)
        return serializableStream.getBytes()
    }

    /**
     * @see StructureType.equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || EventLogStatus::class.java != other::class.java) return false

        other as EventLogStatus

        if (newestSeqNo != other.newestSeqNo) return false
        if (oldestSeqNo != other.oldestSeqNo) return false
        if (arrayElementCount != other.arrayElementCount) return false

        return true
    }

    /**
     * @see StructureType.hashCode
     */
    override fun hashCode(): Int {
        // Int.hashCode() is the value itself. So newest 1, oldest 2 and count 3 give 1, then
        // 31*1+2 = 33, then 31*33+3 = 1026.
        var result = newestSeqNo.hashCode()
        result = 31 * result + oldestSeqNo.hashCode()
        result = 31 * result + arrayElementCount.hashCode()
        return result
    }

    /**
     * @see StructureType.toString
     */
    override fun toString(): String {
        return buildString {
            append("EventLogStatus(")
            append("newestSeqNo=")
            append(newestSeqNo)
            append(", ")
            append("oldestSeqNo=")
            append(oldestSeqNo)
            append(", ")
            append("arrayElementCount=")
            append(arrayElementCount)
            append(")")
        }
    }

    public companion object {
        /**
         * The amount of bytes required to serialize this structure
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 10

        /**
         * Deserializes a new instance of EventLogStatus based on a byte array.
         */
        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): EventLogStatus {
            val serializableStream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            // Each wrapper's deserializeFrom reads from the same stream, so the order of these
            // arguments sets the order in which the fields are read.
            return EventLogStatus(
                newestSeqNo = (SInt32.deserializeFrom(serializableStream).get()),
                oldestSeqNo = (SInt32.deserializeFrom(serializableStream).get()),
                arrayElementCount = (UInt16.deserializeFrom(serializableStream).get()),
            )
        }

        /**
         * Deserializes an array of new instances of EventLogStatus based on a byte array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<EventLogStatus> {
            val structureList = ArrayList<EventLogStatus>()
            val serializableStream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            // With count 0 an empty array is returned. Each pass slices SERIALIZED_BYTE_COUNT
            // bytes from the shared stream, so the 10 must equal what deserializeFrom reads per
            // record or the following records go out of step.
            for (i in 0 until count) {
                structureList.add(deserializeFrom(serializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return structureList.toTypedArray()
        }
    }
}
