/*
 * Holds a charging-period summary (newest and oldest sequence numbers plus an element count) and
 * converts it to and from a fixed 10-byte binary record. serialize writes the three fields in
 * order through StreamSerializableStream, deserializeFrom reads them back in that same order, and
 * deserializeArrayFrom cuts a buffer into consecutive records.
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
data class ChargingPeriods(
    /** Sequence number of the newest charging period. */
    val newestSeqNo: Int,

    /** Sequence number of the oldest charging period. */
    val oldestSeqNo: Int,

    /** The number of elements in the list. */
    val arrayElementCount: Int
) : StructureType {


    companion object {
        /**
         * Byte length of one record, which deserializeArrayFrom takes per element, so a count of 3
         * consumes 30 bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 10

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ChargingPeriods> {

            val arrayType = ArrayList<ChargingPeriods>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream, so
            // records must sit back to back from the start of the buffer; a count of 0 returns an
            // empty array.
            for (i in 0 until count) {
                arrayType.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return arrayType.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ChargingPeriods {

            val stream = StreamSerializableStream(bytes, byteOrder)



            // Fields are read in the order serialize writes them; reordering either side breaks
            // round trips.
            return ChargingPeriods(
                newestSeqNo = SInt32.deserializeFrom(stream).get(),

                oldestSeqNo = SInt32.deserializeFrom(stream).get(),

                arrayElementCount = UInt16.deserializeFrom(stream).get(),
            )
        }
    }



    /** Wire representation of [newestSeqNo]. */
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)

    /** Wire representation of [oldestSeqNo]. */
    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)

    /** Wire representation of [arrayElementCount]. */
    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)


    /** Serializes the data with the given byte order. */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)



        stream.serialize(_newestSeqNo)

        stream.serialize(_oldestSeqNo)

        stream.serialize(_arrayElementCount)

        return stream.getBytes()
    }
}
