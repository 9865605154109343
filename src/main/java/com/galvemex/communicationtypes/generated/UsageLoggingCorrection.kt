/*
 * Wraps one DataLoggingCorrection as a two-byte structure: serialize() writes its SInt16 raw value
 * through a StreamSerializableStream, and the companion decodes it back, either singly or as a
 * packed run of fixed-size records. Decoding defaults to little-endian while serialize() takes the
 * order explicitly, so both sides must be given the same ByteOrder.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.DataLoggingCorrection
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingCorrection(
    val averageStepCorrection: DataLoggingCorrection
) : StructureType {
    // Raw value written by serialize(); not part of the serialized form.
    @Transient
    private val _averageStepCorrection: SInt16 = averageStepCorrection.rawValue

    companion object {
        /**
         * Width of one record, a single SInt16; deserializeArrayFrom advances through its input by
         * this many bytes per element.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) = bytes.run {
            val stream = StreamSerializableStream(bytes, byteOrder)

            UsageLoggingCorrection(
                averageStepCorrection = SInt16.deserializeFrom(stream).let(::DataLoggingCorrection),
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingCorrection> {
            val returnValue = ArrayList<UsageLoggingCorrection>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each element gets its own 2-byte slice before decoding, and the caller's
                // byteOrder is passed through; for count = 3 the records occupy bytes 0–1, 2–3 and
                // 4–5.
                returnValue.add(UsageLoggingCorrection.deserializeFrom(stream.getBytes(UsageLoggingCorrection.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return returnValue.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_averageStepCorrection)
        return stream.getBytes()
    }

    /**
     * Equality and the hash use only the semantic value, since the transient raw field is derived
     * from it and adds nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UsageLoggingCorrection
        if (averageStepCorrection != other.averageStepCorrection) return false
        return true
    }

    override fun hashCode(): Int {
        return averageStepCorrection.hashCode()
    }
}
