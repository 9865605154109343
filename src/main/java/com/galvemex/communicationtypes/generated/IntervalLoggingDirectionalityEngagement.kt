/*
 * Converts a record of seven directionality engagement counts to and from a fixed-length byte
 * form. Each Short property is also held as a UInt8 wrapper built at construction, and serialize
 * writes those wrappers to a StreamSerializableStream in declaration order. The companion reads
 * them back in that same order, and its array reader splits a buffer into consecutive
 * SERIALIZED_BYTE_COUNT slices, one record per slice. Both directions must keep the same field
 * order and byte order to round-trip.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingDirectionalityEngagement(
    val frontDirEngagedLowCoherence: Short,
    val frontDirEngaged: Short,
    val leftDirEngaged: Short,
    val rightDirEngaged: Short,
    val backDirEngaged: Short,
    val noTargetDirEngaged: Short,
    val dirNotEngaged: Short
) : StructureType {
    // Wire representations used for the binary serialization only
    @Transient
    private val _frontDirEngagedLowCoherence = UInt8(frontDirEngagedLowCoherence)
    @Transient
    private val _frontDirEngaged = UInt8(frontDirEngaged)
    @Transient
    private val _leftDirEngaged = UInt8(leftDirEngaged)
    @Transient
    private val _rightDirEngaged = UInt8(rightDirEngaged)
    @Transient
    private val _backDirEngaged = UInt8(backDirEngaged)
    @Transient
    private val _noTargetDirEngaged = UInt8(noTargetDirEngaged)
    @Transient
    private val _dirNotEngaged = UInt8(dirNotEngaged)

    /**
     * The caller must supply the byte order here, while deserializeFrom defaults to little-endian,
     * so bytes written with another order need that order passed back when reading.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_frontDirEngagedLowCoherence)
        stream.serialize(_frontDirEngaged)
        stream.serialize(_leftDirEngaged)
        stream.serialize(_rightDirEngaged)
        stream.serialize(_backDirEngaged)
        stream.serialize(_noTargetDirEngaged)
        stream.serialize(_dirNotEngaged)
        return stream.getBytes()
    }

    companion object {
        /**
         * Slice length used by deserializeArrayFrom; it matches the seven UInt8 fields written by
         * serialize, so adding or removing a field means changing it too.
         */
        const val SERIALIZED_BYTE_COUNT = 7

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingDirectionalityEngagement {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads must follow the order used by serialize; each get turns the wire value back
            // into the Short passed to the constructor.
            val frontDirEngagedLowCoherence = UInt8.deserializeFrom(stream).get()
            val frontDirEngaged = UInt8.deserializeFrom(stream).get()
            val leftDirEngaged = UInt8.deserializeFrom(stream).get()
            val rightDirEngaged = UInt8.deserializeFrom(stream).get()
            val backDirEngaged = UInt8.deserializeFrom(stream).get()
            val noTargetDirEngaged = UInt8.deserializeFrom(stream).get()
            val dirNotEngaged = UInt8.deserializeFrom(stream).get()
            return IntervalLoggingDirectionalityEngagement(frontDirEngagedLowCoherence, frontDirEngaged, leftDirEngaged, rightDirEngaged, backDirEngaged, noTargetDirEngaged, dirNotEngaged)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingDirectionalityEngagement> {
            val deserialized = ArrayList<IntervalLoggingDirectionalityEngagement>()
            val bytesStream = StreamSerializableStream(bytes, byteOrder)
            var index = 0
            while (index < count) {
                // Each pass takes the next slice from the shared stream, so for count 3 the
                // records come from bytes 0–6, 7–13 and 14–20; a count of zero returns an empty
                // array.
                val subArray = bytesStream.getBytes(IntervalLoggingDirectionalityEngagement.Companion.SERIALIZED_BYTE_COUNT)
                deserialized.add(IntervalLoggingDirectionalityEngagement.Companion.deserializeFrom(subArray, byteOrder))
                index++
            }
            return deserialized.toTypedArray()
        }
    }
}
