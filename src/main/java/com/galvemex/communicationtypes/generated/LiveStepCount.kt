/*
 * Holds three step counts, one per activity level, and converts them to and from a 12-byte binary
 * record. Each Long is wrapped in a UInt32 when the object is built. serialize writes these
 * wrappers in low, medium, high order, and deserializeFrom reads them back in the same order, so
 * the two must stay aligned. deserializeArrayFrom cuts a buffer into fixed slices and decodes each
 * one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LiveStepCount(
     public val lowActivity: Long,
     public val mediumActivity: Long,
     public val highActivity: Long
) : StructureType {

    /**
     * The caller must pass a byte order here, while both deserializers default to little-endian.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_lowActivity)
        stream.serialize(_mediumActivity)
        stream.serialize(_highActivity)
        return stream.bytes
    }

    override fun toString(): String =
        "LiveStepCount(lowActivity=${ this.lowActivity}, " +
        "mediumActivity=${ this.mediumActivity}, " +
        "highActivity=${ this.highActivity})"

    /**
     * Compares only the three public counts. The transient wrappers are derived from these counts
     * and take no part.
     */
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as LiveStepCount
        if (lowActivity != other.lowActivity) return false
        if (mediumActivity != other.mediumActivity) return false
        if (highActivity != other.highActivity) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: counts 1, 2, 3 give 1, then 31*1+2 = 33, then 31*33+3 = 1026.
        var result = lowActivity.hashCode()
        result = 31 * result + mediumActivity.hashCode()
        result = 31 * result + highActivity.hashCode()
        return result
    }

    public companion object {
        /**
         * Must match the encoded size of the three fields, because deserializeArrayFrom moves
         * forward by exactly this many bytes for each element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 12

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveStepCount {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val lowActivity = UInt32.deserializeFrom(stream).get()
            val mediumActivity = UInt32.deserializeFrom(stream).get()
            val highActivity = UInt32.deserializeFrom(stream).get()

            return LiveStepCount(lowActivity, mediumActivity, highActivity)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<LiveStepCount> {
            val output = ArrayList<LiveStepCount>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array without reading the buffer.
            for (i in 0 until count) {
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(elementBytes, byteOrder)
                output.add(element)
            }

            return output.toTypedArray()
        }
    }

    // region Private Members
    @Transient
    private val _lowActivity: UInt32 = UInt32(this.lowActivity)
    /**
     * Marked transient so kotlinx serialization skips these wrappers. They are rebuilt from the
     * constructor values.
     */
    @Transient
    private val _mediumActivity: UInt32 = UInt32(this.mediumActivity)
    @Transient
    private val _highActivity: UInt32 = UInt32(this.highActivity)
    // endregion
}
