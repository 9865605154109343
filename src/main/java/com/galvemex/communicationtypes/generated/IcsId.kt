/*
 * Holds an identifier made of 11 unsigned 16-bit values kept as Ints, and converts it to and from
 * raw bytes in a chosen byte order. The constructor maps the Ints to UInt16 once, and serialize
 * writes that copy. The companion reads values back and can split a buffer into consecutive
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IcsId(public val icsIdArray: Array<Int>) : StructureType {

    @Transient
    private val _icsIdArray: Array<UInt16> = this.icsIdArray.map { UInt16(it) }.toTypedArray()

    /**
     * Compares array contents, since the data-class default would compare arrays by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IcsId

        if (!icsIdArray.contentEquals(other.icsIdArray)) return false

        return true
    }

    /**
     * Content-based, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return icsIdArray.contentHashCode()
    }

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_icsIdArray, ICS_ID_ARRAY_COUNT)
        return stream.bytes
    }

    public companion object {
        /**
         * Eleven elements at two bytes each gives 22.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 22

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IcsId {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return IcsId(UInt16.deserializeArrayFrom(stream, ICS_ID_ARRAY_COUNT).get())
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IcsId> {
            val result = ArrayList<IcsId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next 22-byte slice, so with count 2 the records come from
                // bytes 0–21 and 22–43.
                result.add(IcsId.deserializeFrom(stream.getBytes(IcsId.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        public const val ICS_ID_ARRAY_COUNT: Int = 11
    }
}
