/*
 * Converts an integer id and a boolean flag to and from a short byte record: a UInt16 field
 * followed by a Bool8 field. serialize and deserializeFrom must handle the fields in the same
 * order. deserializeArrayFrom decodes a buffer of back-to-back records by slicing it into
 * SERIALIZED_BYTE_COUNT chunks.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HomeAction(val randId: Int, val silent: Boolean) : StructureType {

    /**
     * Both wire fields are built from the constructor values. Transient makes kotlinx
     * serialization skip them.
     */
    @Transient
    private val _randId = UInt16(randId)
    @Transient
    private val _silent = Bool8(silent)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The id is written before the flag, and deserializeFrom reads them in this order.
        stream.serialize(_randId)
        stream.serialize(_silent)
        return stream.getBytes()
    }

    override fun toString(): String {
        return "HomeAction(randId=$randId, silent=$silent)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HomeAction

        if (randId != other.randId) return false
        if (silent != other.silent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // For example, randId 5 and silent true give 31 * 5 + 1231 = 1386, because true hashes to
        // 1231 on the JVM.
        result = 31 * result + randId
        result = 31 * result + silent.hashCode()
        return result
    }

    companion object {

        const val SERIALIZED_BYTE_COUNT = 3

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HomeAction> {
            val result = ArrayList<HomeAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HomeAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Named arguments are evaluated in the order written, so the id is read before the
            // flag, which matches serialize.
            return HomeAction(
                randId = UInt16.deserializeFrom(stream).get(),
                silent = Bool8.deserializeFrom(stream).get()
            )
        }

    }

}
