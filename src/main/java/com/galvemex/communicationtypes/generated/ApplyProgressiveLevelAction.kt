/*
 * Encodes and decodes a single-flag action as one Bool8 value. serialize writes the _silent
 * wrapper, which is built when the object is constructed, into a fresh stream. deserializeFrom
 * reads one Bool8 back from a byte array. deserializeArrayFrom cuts a buffer into slices of
 * SERIALIZED_BYTE_COUNT bytes and decodes each slice in order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Transient

/** Action that triggers a progressive level change. */
@kotlinx.serialization.Serializable
public data class ApplyProgressiveLevelAction(val silent: Boolean) : StructureType {

    public companion object {
        /**
         * Each element takes one byte on the wire, and deserializeArrayFrom advances through the
         * buffer by this amount for every element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ApplyProgressiveLevelAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return ApplyProgressiveLevelAction(
                silent = Bool8.deserializeFrom(stream).get(),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ApplyProgressiveLevelAction> {
            val elements = mutableListOf<ApplyProgressiveLevelAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Takes the next one-byte slice for each element; for count = 3 the elements come from
            // bytes 0, 1 and 2 in turn.
            for (i in 0..<count) {
                elements.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return elements.toTypedArray()
        }
    }

    /** Wire representation of [silent]. */
    @Transient
    private val _silent = Bool8(silent)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // A new stream is created on each call, so repeated calls do not add to earlier output.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_silent)
        return stream.bytes
    }
}
