package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Identifies a fitting by its modification date.
 */
@Serializable
public data class FittingId(public val modificationDate: TimeStampGuid): StructureType {

    /**
     * Excluded from kotlinx serialization. It is recomputed from modificationDate, so only
     * modificationDate appears in the serialized form.
     */
    @Transient
    private val modificationDateArray: Array<UInt8> = modificationDate.rawValue

    /**
     * Returns the byte-wise representation of this structure.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Each item is one UInt8 byte, so the 5 items fill exactly SERIALIZED_BYTE_COUNT bytes.
        stream.serializeArray(modificationDateArray, MODIFICATION_DATE_COUNT)

        return stream.bytes
    }

    public companion object {
        /// The count of structure items in the modification date.
        public const val MODIFICATION_DATE_COUNT: Int = 5

        /// The number of bytes this structure occupies when serialized.
        public const val SERIALIZED_BYTE_COUNT: Int = 5

        /**
         * Returns [count] `FittingId` instances deserialized one after another
         * from [bytes] using [byteOrder].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FittingId> {
            val list = ArrayList<FittingId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element is read from its own 5-byte slice, so a count of 3 spans 15 bytes.
                // A count of 0 returns an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        /**
         * Returns a `FittingId` instance deserialized from [bytes]
         * using [byteOrder].
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FittingId {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Reads exactly MODIFICATION_DATE_COUNT single-byte items, which is the whole
            // structure.
            val modificationDate =  TimeStampGuid(array = UInt8.deserializeArrayFrom(stream, MODIFICATION_DATE_COUNT))

            return FittingId(
                modificationDate = modificationDate,
            )
        }
    }
}
