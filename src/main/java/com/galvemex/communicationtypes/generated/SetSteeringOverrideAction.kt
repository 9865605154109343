/*
 * Carries a silent flag and a steering override choice as a kotlinx-serializable value, and also
 * converts it to and from a fixed two-byte binary form. On construction the two values are wrapped
 * in Bool8 and Enum8 holders. serialize writes these holders in the order silent, then override,
 * and deserializeFrom reads them back in that same order. deserializeArrayFrom splits a buffer
 * into consecutive two-byte records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetSteeringOverrideAction (
    val silent: Boolean,
    @Serializable(with = SteeringOverrideSerializer::class) val steeringOverride: SteeringOverride
) : StructureType {
    /**
     * The byte order is passed straight to the stream, and the write order here must match the
     * reads in deserializeFrom or the two fields come back swapped.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_silent)
        stream.serialize(_steeringOverride)
        return stream.bytes
    }

    /**
     * These are marked transient so kotlinx output carries only silent and steeringOverride, and
     * each wrapper is built once from its public value at construction.
     */
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _steeringOverride = Enum8(steeringOverride.value)

    /**
     * Equality looks only at silent and steeringOverride, so the derived wrapper fields never
     * affect it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetSteeringOverrideAction

        if (silent != other.silent) return false
        if (steeringOverride != other.steeringOverride) return false

        return true
    }

    override fun hashCode(): Int {
        var result = silent.hashCode()
        result = 31 * result + steeringOverride.hashCode()
        return result
    }

    companion object {
        /**
         * This is one Bool8 byte plus one Enum8 byte, and deserializeArrayFrom relies on it to
         * find where each record starts.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeArrayFrom(bytes: Array<Byte>,
                                 count: Int,
                                 byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<SetSteeringOverrideAction> {
            val result = mutableListOf<SetSteeringOverrideAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // For example, with count 3 the records are bytes 0–1, 2–3 and 4–5, and each slice
                // is decoded on its own fresh stream.
                val itemBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(itemBytes, byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>,
                            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): SetSteeringOverrideAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val silent = Bool8.deserializeFrom(stream).get()
            // The raw Enum8 value is turned back into a SteeringOverride through createFromValue.
            val steeringOverride = SteeringOverride.createFromValue(Enum8.deserializeFrom(stream).get())

            return SetSteeringOverrideAction(silent, steeringOverride)
        }
    }

}
