/*
 * Converts a record of seven activity and posture counts between Kotlin Ints and a fixed 14-byte
 * binary layout. Each Int is wrapped in a UInt16 when the object is constructed, and serialize
 * writes those wrappers in declaration order. deserializeFrom reads them back in that same order,
 * so the two lists must stay aligned. deserializeArrayFrom splits a buffer into fixed-size chunks
 * and decodes each one, and both decoders default to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingActivityTime(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val noActivity: Int,
    val uprightPosition: Int,
    val recumbentPosition: Int,
    val offBodyDetection: Int
) : StructureType {

    /**
     * Field order here defines the binary layout, and deserializeFrom reads the values in exactly
     * this sequence, so reordering either side swaps fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_lowActivity)
            serialize(_mediumActivity)
            serialize(_highActivity)
            serialize(_noActivity)
            serialize(_uprightPosition)
            serialize(_recumbentPosition)
            serialize(_offBodyDetection)
        }.bytes
    }

    @Transient
    private val _lowActivity: UInt16 =
        UInt16(lowActivity)

    @Transient
    private val _mediumActivity: UInt16 =
        UInt16(mediumActivity)

    @Transient
    private val _highActivity: UInt16 =
        UInt16(highActivity)

    @Transient
    private val _noActivity: UInt16 =
        UInt16(noActivity)

    @Transient
    private val _uprightPosition: UInt16 =
        UInt16(uprightPosition)

    @Transient
    private val _recumbentPosition: UInt16 =
        UInt16(recumbentPosition)

    @Transient
    private val _offBodyDetection: UInt16 =
        UInt16(offBodyDetection)


    companion object {
        // Seven UInt16 fields at two bytes each gives 7 × 2 = 14.
        const val SERIALIZED_BYTE_COUNT: Int = 14

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<IntervalLoggingActivityTime> {
            val list = mutableListOf<IntervalLoggingActivityTime>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 14 bytes from the shared stream, so record n starts at byte
            // 14 × n; a count of zero yields an empty array.
            repeat(count) {
                list.add(
                    deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder = byteOrder
                    )
                )
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): IntervalLoggingActivityTime {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return IntervalLoggingActivityTime(
                lowActivity = UInt16.deserializeFrom(stream).get(),
                mediumActivity = UInt16.deserializeFrom(stream).get(),
                highActivity = UInt16.deserializeFrom(stream).get(),
                noActivity = UInt16.deserializeFrom(stream).get(),
                uprightPosition = UInt16.deserializeFrom(stream).get(),
                recumbentPosition = UInt16.deserializeFrom(stream).get(),
                offBodyDetection = UInt16.deserializeFrom(stream).get()
            )
        }
    }

}
