/*
 * Encodes and decodes one walking-distance value as a single unsigned 16-bit field. serialize
 * writes the wrapped field in the caller's byte order. deserializeFrom reads it back and defaults
 * to little-endian. deserializeArrayFrom splits a buffer into consecutive fixed-size chunks and
 * decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingWalkingDistance(
    val distance: Int
) : StructureType {

    // Wire representation of [distance]; not part of the serial form
    @Transient
    private val _distance = UInt16(distance)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_distance)
        return stream.bytes
    }

    companion object {
        /**
         * This is the stride per element in deserializeArrayFrom, since the whole encoding is the
         * one UInt16 field.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): IntervalLoggingWalkingDistance {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val distance = UInt16.deserializeFrom(stream)

            return IntervalLoggingWalkingDistance(
                distance.get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<IntervalLoggingWalkingDistance> {
            val elements = ArrayList<IntervalLoggingWalkingDistance>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each pass takes the next two bytes from the shared stream and decodes them
                // through a fresh stream with the same byte order. So a count of 3 consumes six
                // bytes, and a count of 0 returns an empty array.
                elements += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }

            return elements.toTypedArray()
        }
    }
}
