/*
 * Holds a usage-period header: two signed 32-bit sequence numbers and a 16-bit element count. It
 * converts this header to and from bytes. The constructor wraps each Int in its wire type, and
 * serialize writes the wrapped values in field order. The companion reads them back in that same
 * order, either as one record or as several fixed-size records taken from a single buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable

@Serializable
data class UsagePeriods(
    val newestSeqNo: Int,
    val oldestSeqNo: Int,
    val arrayElementCount: Int

) : StructureType {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsagePeriods

        if (newestSeqNo != other.newestSeqNo) return false
        if (oldestSeqNo != other.oldestSeqNo) return false
        return arrayElementCount == other.arrayElementCount
    }

    override fun hashCode(): Int {
        var result = newestSeqNo.hashCode()
        result = 31 * result + oldestSeqNo.hashCode()
        result = 31 * result + arrayElementCount.hashCode()
        return result
    }

    /*
     * Internal type used for serialization.
     */
    private val _newestSeqNo: SInt32
    private val _oldestSeqNo: SInt32
    private val _arrayElementCount: UInt16


    /**
     * Each value is wrapped once here, so every serialize call reuses the same wire values.
     */
    init {
        this._newestSeqNo = SInt32(newestSeqNo)
        this._oldestSeqNo = SInt32(oldestSeqNo)
        this._arrayElementCount = UInt16(arrayElementCount)
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // This write order must match the read order in deserializeFrom.
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)

        return stream.bytes
    }

    companion object {
        /**
         * Two 4-byte SInt32 fields plus one 2-byte UInt16 give 4 + 4 + 2 = 10.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 10;

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UsagePeriods {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each read consumes the stream in sequence, so reordering these calls would misassign
            // the fields.
            val newestSeqNo: Int = SInt32.deserializeFrom(stream).get()
            val oldestSeqNo: Int = SInt32.deserializeFrom(stream).get()
            val arrayElementCount: Int = UInt16.deserializeFrom(stream).get()

            return UsagePeriods(
                newestSeqNo = newestSeqNo,
                oldestSeqNo = oldestSeqNo,
                arrayElementCount = arrayElementCount

            )
        }

        /**
         * With count 0 this returns an empty array.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsagePeriods> {
            val intermediateStorage: MutableList<UsagePeriods> = ArrayList()
            val byteOrderStream = StreamSerializableStream(bytes, byteOrder)

            for(i in 0 until count) {
                // Each pass takes the next 10 bytes from the shared stream. For count 3 it decodes
                // bytes 0–9, 10–19 and 20–29, and any trailing bytes stay unread.
                intermediateStorage.add(deserializeFrom(byteOrderStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return intermediateStorage.toTypedArray()
        }
    }

    override fun toString(): String {
        return "UsagePeriods(newestSeqNo=$newestSeqNo, oldestSeqNo=$oldestSeqNo, arrayElementCount=$arrayElementCount)"
    }

}
