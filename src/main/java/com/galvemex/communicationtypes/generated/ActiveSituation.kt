/*
 * Describes the active situation as a single foreign key and converts it to and from a compact
 * binary form. The raw key value is cached once at construction and written by serialize through a
 * StreamSerializableStream. The companion reads it back, either as one value or as a run of
 * consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Identifies the active situation.
 */
@Serializable
data class ActiveSituation(
    /**
     * The situation.
     */
    @SerialName(value = "situationForeignKey")
    val situationForeignKey: ForeignKey
) : StructureType {
    /**
     * Excluded from kotlinx serialization, so JSON-style output carries only situationForeignKey.
     */
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue

    /**
     * Output length matches SERIALIZED_BYTE_COUNT, which the array reader relies on to slice
     * records.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_situationForeignKey)
        return stream.bytes
    }

    companion object {
        /**
         * The size of the serialized representation of this type in bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Reads the first byte as a UInt8 and rewraps it in a ForeignKey.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ActiveSituation {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ActiveSituation(ForeignKey(UInt8.deserializeFrom(stream)))
        }

        /**
         * For example, a count of 3 consumes three one-byte slices in order, yielding three
         * situations.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ActiveSituation> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return (0 until count).map {
                // Each slice is decoded with a fresh stream, so records are parsed independently.
                ActiveSituation.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }.toTypedArray()
        }
    }
}
