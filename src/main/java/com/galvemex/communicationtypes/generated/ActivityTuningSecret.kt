/*
 * Holds a 16-value key and converts it to and from bytes through StreamSerializableStream in a
 * chosen byte order. The constructor wraps each Short in a UInt8 for writing, and the companion
 * reads 16-byte records back, singly or in runs. Equality and hashing use array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Secret data to calculate the fitting state based on activity tuning data.*/
@Serializable
public data class ActivityTuningSecret(public val fittingStateKey: Array<Short>):
        StructureType {
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes FITTING_STATE_KEY_COUNT (16) elements from the wrapped copy, not from the public
        // Short array.
        stream.serializeArray<UInt8>(_fittingStateKey, ActivityTuningSecret.FITTING_STATE_KEY_COUNT)
        return stream.getBytes()
    }

    /**
     * Built once at construction; Transient keeps this derived copy out of kotlinx serialization,
     * so only fittingStateKey is encoded there.
     */
    @Transient
    private val _fittingStateKey: Array<UInt8> =
            fittingStateKey.map({s -> UInt8(s)}).toTypedArray()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ActivityTuningSecret::class.java) return false
        other as ActivityTuningSecret
        // contentEquals compares element by element; the data class default would compare array
        // references.
        if (!fittingStateKey.contentEquals(other.fittingStateKey)) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        // With result starting at 0, this reduces to the content hash itself, e.g. 31 * 0 + h = h.
        result = 31 * result + (fittingStateKey.contentHashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "ActivityTuningSecret(fittingStateKey="+fittingStateKey.contentToString()+")"


    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        public const val FITTING_STATE_KEY_COUNT: Int = 16

        @OptIn(ExperimentalUnsignedTypes::class)
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
                ByteOrder.LITTLE_ENDIAN): ActivityTuningSecret {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val fittingStateKey = UInt8.deserializeArrayFrom(stream,
                    ActivityTuningSecret.FITTING_STATE_KEY_COUNT).get()
            return ActivityTuningSecret(fittingStateKey)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ActivityTuningSecret> {
            val result = ArrayList<ActivityTuningSecret>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each record takes a fresh 16-byte slice decoded by its own stream, so count 3
            // consumes bytes 0 to 47.
            repeat(count) { result.add(ActivityTuningSecret.deserializeFrom(stream.getBytes(16),
                    byteOrder)) }
            return result.toTypedArray()
        }
    }
}
