package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateDspDemoInput(
    /** Indicates if heart rate is available */
    val active: Boolean,
    /** Measured heart rate value in beats per minute */
    val heartRate: Short,
    /** FEC algorithm calculated quality factor */
    val qualityFactor: Byte
) : StructureType {

    /**
     * These byte-level wrappers are rebuilt from the constructor values and kept out of kotlinx
     * serialization.
     */
    @Transient
    private val _active: Bool8 = Bool8(active)

    /**
     * The heart rate travels as one unsigned byte but is held in a Short, since a Kotlin Byte only
     * reaches 127.
     */
    @Transient
    private val _heartRate: UInt8 = UInt8(heartRate)

    @Transient
    private val _qualityFactor: SInt8 = SInt8(qualityFactor)

    public companion object {
        /**
         * Deserializes from a byte stream encoded using the given byte order.
         *
         * @param bytes The byte stream to read the data from.
         * @param byteOrder The byte order in which values are encoded. Defaults to little endian.
         * @return The deserialized object.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): HeartRateDspDemoInput {
            // Fields are read in the same order serialize writes them: active, heartRate,
            // qualityFactor.
            val stream = StreamSerializableStream(bytes, byteOrder)
            val active = Bool8.deserializeFrom(stream).get()
            val heartRate = UInt8.deserializeFrom(stream).get()
            val qualityFactor = SInt8.deserializeFrom(stream).get()
            return HeartRateDspDemoInput(
                active,
                heartRate,
                qualityFactor
            )
        }

        /**
         * Deserializes an array from a byte stream encoded using the given byte order.
         *
         * @param bytes The byte stream to read the data from.
         * @param count The number of objects to read at most.
         * @param byteOrder The byte order for reading values. Defaults to little endian.
         * @return The resulting array.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HeartRateDspDemoInput> {
            val result = mutableListOf<HeartRateDspDemoInput>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element gets its own SERIALIZED_BYTE_COUNT-byte slice, so a count of 4 consumes
            // 12 bytes; a count of 0 yields an empty array.
            repeat(count) {
                result.add(
                    deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )
                )
            }
            return result.toTypedArray()
        }

        /** The number of bytes a serialized `HeartRateDspDemoInput` consists of. */
        const val SERIALIZED_BYTE_COUNT = 3
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Write order fixes the byte layout, one byte per field and three in total;
        // deserializeFrom must read in this order.
        stream.serialize(_active)
        stream.serialize(_heartRate)
        stream.serialize(_qualityFactor)
        return stream.bytes
    }
}
