/*
 * Converts a five-field record between its Kotlin form and a fixed binary layout. Each Long is
 * wrapped as a UInt32 when the record is built. serialize writes these wrappers in the order
 * front, left, right, back, noTarget, and deserializeFrom reads them back in that same order, so
 * the two must change together. deserializeArrayFrom decodes a run of fixed-size records, one
 * slice at a time.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
public data class UsageLoggingSpeechLocator(
    public val front: Long,
    public val left: Long,
    public val right: Long,
    public val back: Long,
    public val noTarget: Long,
) : StructureType {
    @Suppress("unused")
    @Transient
    private val _front: UInt32 = UInt32(front)

    @Suppress("unused")
    @Transient
    private val _left: UInt32 = UInt32(left)

    @Suppress("unused")
    @Transient
    private val _right: UInt32 = UInt32(right)

    @Suppress("unused")
    @Transient
    private val _back: UInt32 = UInt32(back)

    @Suppress("unused")
    @Transient
    private val _noTarget: UInt32 = UInt32(noTarget)

    /**
     * The caller must name the byte order here, but both deserializers default to little-endian. A
     * round trip works only if the reader uses the same order the writer chose.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_front)
        stream.serialize(_left)
        stream.serialize(_right)
        stream.serialize(_back)
        stream.serialize(_noTarget)
        return stream.bytes
    }

    public companion object {
        /**
         * This is the byte length of one encoded record, and deserializeArrayFrom uses it as the
         * slice size. It must match what serialize writes for the five fields.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 20

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<UsageLoggingSpeechLocator> {
            val list = mutableListOf<UsageLoggingSpeechLocator>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
            // count 3 asks for three 20-byte slices. A count of zero or less yields an empty
            // array.
            for (i in 0 until count) {
                val elementStream = stream.getBytes(SERIALIZED_BYTE_COUNT)
                list.add(deserializeFrom(bytes = elementStream, byteOrder = byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingSpeechLocator {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val front = UInt32.deserializeFrom(stream).get()
            val left = UInt32.deserializeFrom(stream).get()
            val right = UInt32.deserializeFrom(stream).get()
            val back = UInt32.deserializeFrom(stream).get()
            val noTarget = UInt32.deserializeFrom(stream).get()
            return UsageLoggingSpeechLocator(
                front = front,
                left = left,
                right = right,
                back = back,
                noTarget = noTarget,
            )
        }
    }
}
