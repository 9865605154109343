/*
 * Models a language pack record as a status plus a fixed-size identification array, and converts
 * it to and from bytes. The constructor builds wire-typed copies of both fields. serialize()
 * writes the status and then the identification entries. The companion readers consume bytes in
 * that same order, either one record or a packed run of records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LanguagePackInfo(
    public val status: LanguagePackStatus,
    public val identification: Array<Short>,
) : StructureType {

    // Wire representations written by serialize(); not part of the kotlinx form
    @Transient
    private val _status: Enum8 = Enum8(status.value)
    @Transient
    private val _identification: Array<UInt8> = identification.map { UInt8(it) }.toTypedArray()

    /**
     * The identification array is compared by content because the data-class default would compare
     * arrays by reference. Status must also match.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as LanguagePackInfo
        if (status != other.status) return false
        if (!identification.contentEquals(other.identification)) return false
        return true
    }

    /**
     * Uses the same two fields as equals and takes the array's content hash, so instances that are
     * equal also hash alike.
     */
    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + status.hashCode()
        result = 31 * result + identification.contentHashCode()
        return result
    }

    /**
     * Writes the status first and then identification entries with the fixed IDENTIFICATION_COUNT
     * passed as the count, not identification.size. deserializeFrom reads the bytes back in this
     * same order.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_status)
        stream.serializeArray(_identification as Array<StreamSerializable>, IDENTIFICATION_COUNT)
        return stream.bytes
    }

    public override fun toString(): String {
        return "LanguagePackInfo(" +
            "status=" + status + ", " +
            "identification=" + identification.contentToString() +
            ")"
    }

    public companion object {
        public const val IDENTIFICATION_COUNT: Int = 64

        /**
         * Gives the width of one packed record, which deserializeArrayFrom uses to slice its
         * input. It equals 1 + IDENTIFICATION_COUNT.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 65

        /**
         * Reads count records in sequence from one stream, each from its own SERIALIZED_BYTE_COUNT
         * slice. For example, a count of 3 takes three 65-byte slices, bytes 0 to 194. A count of
         * 0 returns an empty array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<LanguagePackInfo> {
            val deserialized = ArrayList<LanguagePackInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0.until(count)) {
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                deserialized.add(element)
            }
            return deserialized.toTypedArray()
        }

        /**
         * Decodes the status and then IDENTIFICATION_COUNT entries, mirroring serialize(). The raw
         * status value is mapped through LanguagePackStatus.createFromValue.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
            ByteOrder.LITTLE_ENDIAN): LanguagePackInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return LanguagePackInfo(
                LanguagePackStatus.createFromValue(Enum8.deserializeFrom(stream).get()),
                UInt8.deserializeArrayFrom(stream,
                    IDENTIFICATION_COUNT).get()
            )
        }
    }
}
