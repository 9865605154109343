package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityValue
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A feature type together with its actual activity value, average, variance and range (min to max).
 */
@Serializable
data class FeatureActivityEx(
        val featureType: Feature,
        val actualValue: ActivityValue,
        val averageValue: ActivityValue,
        val variance: ActivityValue,
        val minValue: ActivityValue,
        val maxValue: ActivityValue
) : StructureType {

    @Transient
    private val _featureType = Enum8(featureType.value)

    @Transient
    private val _actualValue = actualValue.rawValue

    @Transient
    private val _averageValue = averageValue.rawValue

    @Transient
    private val _variance = variance.rawValue

    @Transient
    private val _minValue = minValue.rawValue

    @Transient
    private val _maxValue = maxValue.rawValue

    /**
     * Serializes the type into an array of bytes with the given byte order.
     *
     * @param byteOrder The byte order for serialization.
     * @return An array of bytes resulting from the serialization.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // This write order is the wire layout: feature byte, then actual, average, variance, min
        // and max. deserializeFrom must read in the same order.
        stream.serialize(_featureType)
        stream.serialize(_actualValue)
        stream.serialize(_averageValue)
        stream.serialize(_variance)
        stream.serialize(_minValue)
        stream.serialize(_maxValue)
        return stream.getBytes()
    }

    companion object {
        /**
         * The serialized byte count of the type.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * Deserializes a new instance of a `FeatureActivityEx` type from the provided data and byte order.
         *
         * @param bytes An array of bytes representing the serialized data.
         * @param byteOrder The byte order for deserialization.
         * @return A new instance of `FeatureActivityEx`.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FeatureActivityEx {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The read order must mirror serialize(). The six one-byte fields add up to
            // SERIALIZED_BYTE_COUNT (6).
            val featureTypeValue = com.galvemex.communicationtypes.controller.internal.Enum8.deserializeFrom(stream)
            val actualValue = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream)
            val averageValue = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream)
            val variance = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream)
            val minValue = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream)
            val maxValue = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream)
            return FeatureActivityEx(
                featureType = Feature.createFromValue(featureTypeValue.get()),
                actualValue = ActivityValue(actualValue),
                averageValue = ActivityValue(averageValue),
                variance = ActivityValue(variance),
                minValue = ActivityValue(minValue),
                maxValue = ActivityValue(maxValue)
            )
        }

        /**
         * Deserializes an array of `FeatureActivityEx`.
         *
         * @param bytes The serialized byte representation of `FeatureActivityEx` sequence.
         * @param count The number of items in the sequence.
         * @param byteOrder The byte order for deserialization, defaults to Little Endian.
         * @return An array of deserialized `FeatureActivityEx` instances.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FeatureActivityEx> {
            val result = mutableListOf<FeatureActivityEx>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero or less runs no iterations and returns an empty array.
            for (i in 0 until count) {
                // Each item consumes the next 6 bytes, so count 3 reads bytes 0 to 17. This
                // literal must stay equal to SERIALIZED_BYTE_COUNT.
                result.add(deserializeFrom(stream.getBytes(6), byteOrder))
            }
            return result.toTypedArray()
        }

    }
}
