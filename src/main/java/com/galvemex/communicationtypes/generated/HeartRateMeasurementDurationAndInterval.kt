package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Heart rate measurement duration and interval
 */
@Serializable
data class HeartRateMeasurementDurationAndInterval(
    /**
     * Interval between triggered measurements at normal level activity
     */
    val intervalNormal: kotlin.Short,

    /**
     * Number of samples per measurement at normal level activity
     */
    val samplesPerMeasurementNormal: kotlin.Short,

    /**
     * Interval between triggered measurements at exercise level activity
     */
    val intervalExercise: kotlin.Short,

    /**
     * Number of samples per measurement at exercise level activity
     */
    val samplesPerMeasurementExercise: kotlin.Short

): StructureType {
    @Transient
    private val _intervalNormal: UInt8 = UInt8(intervalNormal)
    @Transient
    private val _samplesPerMeasurementNormal: UInt8 = UInt8(samplesPerMeasurementNormal)
    @Transient
    private val _intervalExercise: UInt8 = UInt8(intervalExercise)
    @Transient
    private val _samplesPerMeasurementExercise: UInt8 = UInt8(samplesPerMeasurementExercise)
    /**
     * Compares only the four Short properties. The UInt8 copies are built from them, so two
     * instances with equal properties also produce equal bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateMeasurementDurationAndInterval) return false

        if (intervalNormal != other.intervalNormal) return false
        if (samplesPerMeasurementNormal != other.samplesPerMeasurementNormal) return false
        if (intervalExercise != other.intervalExercise) return false
        if (samplesPerMeasurementExercise != other.samplesPerMeasurementExercise) return false

        return true
    }

    /**
     * Combines the same four fields as equals(), in the same order, with multiplier 31. For
     * example, (1, 2, 3, 4) gives ((1*31 + 2)*31 + 3)*31 + 4 = 31810.
     */
    override fun hashCode(): Int {
        var hash: Int = 0
        hash = 31 * hash + intervalNormal.hashCode()
        hash = 31 * hash + samplesPerMeasurementNormal.hashCode()
        hash = 31 * hash + intervalExercise.hashCode()
        hash = 31 * hash + samplesPerMeasurementExercise.hashCode()
        return hash
    }

    /**
     * Each of the four fields is written as one UInt8, so an instance always takes exactly 4
     * bytes.
     */
    companion object {
        /**
         * The total number of bytes the serialized [HeartRateMeasurementDurationAndInterval] takes up in an uncompressed binary data stream.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        /**
         * Deserializes an array of [HeartRateMeasurementDurationAndInterval] from an uncompressed binary data stream.
         *
         * @param bytes the Array of Bytes with [HeartRateMeasurementDurationAndInterval]s serialized in an uncompressed binary data stream.
         * @param count the number of [HeartRateMeasurementDurationAndInterval]s to deserialize from the [bytes]
         * @param byteOrder the byte order used to deserialize elements from the [bytes] - defaults to Little Endian [ByteOrder].
         * @return the deserialized instances of [HeartRateMeasurementDurationAndInterval]
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeartRateMeasurementDurationAndInterval> {
            val values: MutableList<HeartRateMeasurementDurationAndInterval> = mutableListOf()

            // A single stream is shared across the loop, so each element reads the next
            // SERIALIZED_BYTE_COUNT bytes after the previous one. For example, element i covers
            // bytes 4*i to 4*i + 3. A count of 0 returns an empty array.
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                val value: HeartRateMeasurementDurationAndInterval =
                    deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )

                values.add(value)
            }

            return values.toTypedArray()
        }

        /**
         * Deserializes the given set of bytes that represent an uncompressed binary data stream to an instance of [HeartRateMeasurementDurationAndInterval].
         *
         * @param bytes the array of Bytes that can be parsed into [HeartRateMeasurementDurationAndInterval]
         * @param byteOrder the byte order used to create scalars from the [bytes].
         * @return the deserialized instance of [HeartRateMeasurementDurationAndInterval]
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateMeasurementDurationAndInterval {
            // The fields are read in the same order that serialize() writes them. Reordering
            // either method alone would swap the decoded values. Each field is a single byte, so
            // byteOrder does not change the values read here.
            val stream = StreamSerializableStream(bytes, byteOrder)

            val intervalNormal = UInt8.deserializeFrom(stream).get()
            val samplesPerMeasurementNormal = UInt8.deserializeFrom(stream).get()
            val intervalExercise = UInt8.deserializeFrom(stream).get()
            val samplesPerMeasurementExercise = UInt8.deserializeFrom(stream).get()

            return HeartRateMeasurementDurationAndInterval(
                intervalNormal = intervalNormal,
                samplesPerMeasurementNormal = samplesPerMeasurementNormal,
                intervalExercise = intervalExercise,
                samplesPerMeasurementExercise = samplesPerMeasurementExercise
            )
        }
    }

    /**
     * The write order must match deserializeFrom(). The result is always 4 bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_intervalNormal)
        stream.serialize(_samplesPerMeasurementNormal)
        stream.serialize(_intervalExercise)
        stream.serialize(_samplesPerMeasurementExercise)

        return stream.getBytes()
    }

    override fun toString(): String {
        return "HeartRateMeasurementDurationAndInterval(" +
            "intervalNormal=${intervalNormal}, " +
            "samplesPerMeasurementNormal=${samplesPerMeasurementNormal}, " +
            "intervalExercise=${intervalExercise}, " +
            "samplesPerMeasurementExercise=${samplesPerMeasurementExercise}" +
        ")"
    }
}
