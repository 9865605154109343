/*
 * Wraps one distance value as a 2-byte structure that can be written to and read from raw bytes in
 * a chosen byte order. serialize writes the wrapped UInt16 into a StreamSerializableStream and
 * returns the bytes it collected. The companion does the reverse: deserializeFrom reads one value,
 * and deserializeArrayFrom cuts a buffer into SERIALIZED_BYTE_COUNT-byte pieces and decodes each
 * one. Equality, hashing and the text form use only distance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IntervalLoggingRunningDistance(
    public val distance: Int,
): StructureType {
    /**
     * Built from distance when the object is constructed; Transient keeps it out of kotlinx
     * serialization, so only distance is encoded there.
     */
    @Transient
    private val _distance = UInt16(@Suppress("RemoveExplicitTypeArguments") distance)

    @Suppress("SpellCheckingInspection")
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        @Suppress("NAME_SHADOWING")
        val byteOrder = byteOrder
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_distance)

        return stream.getBytes()
    }

    public companion object {
        @Suppress("ConstPropertyName", "LocalVariableName", "SpellCheckingInspection")
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        @Suppress("NAME_SHADOWING")
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<IntervalLoggingRunningDistance> {
            val byteOrder = byteOrder
            val result = ArrayList<IntervalLoggingRunningDistance>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next 2 bytes from the shared stream, so elements come out in
            // buffer order; a count of 0 returns an empty array.
            repeat(count) {
                @Suppress("SpellCheckingInspection")
                val valueBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                // Each piece is decoded in a fresh stream with the same byteOrder as the outer
                // stream.
                val value = deserializeFrom(valueBytes, byteOrder)

                result.add(value)
            }

            return result.toTypedArray()
        }

        @Suppress("NAME_SHADOWING", "SpellCheckingInspection", "UNCHECKED_CAST")
        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): IntervalLoggingRunningDistance {
            @Suppress("NAME_SHADOWING")
            val byteOrder = byteOrder
            val stream = StreamSerializableStream(bytes, byteOrder)
            val distance = UInt16.deserializeFrom(stream).get()

            return IntervalLoggingRunningDistance(
                distance = distance,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as IntervalLoggingRunningDistance

        return distance == other.distance
    }

    override fun hashCode(): Int {
        return distance.hashCode()
    }

    override fun toString(): String {
        return "IntervalLoggingRunningDistance(" +
            "distance=$distance" +
        ')'
    }
}
