package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Q0_47
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferFunctionMeasurementAutoCorrelationValue(
    val autoCorrelationValue: Q0_47
) : StructureType {

    /**
     * Excluded from kotlinx serialization, so only autoCorrelationValue is encoded there; this
     * field holds the raw bytes for the binary serialize path.
     */
    @Transient
    private val _autoCorrelationValue: Array<UInt8> = autoCorrelationValue.rawValue

    /**
     * Serializes this object into a byte array.
     *
     * @param byteOrder The byte order in which to serialize multi-byte values.
     * @return The serialized bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Array is invariant in Kotlin, so the UInt8 array must be cast to pass where
        // StreamSerializable elements are expected.
        stream.serializeArray(_autoCorrelationValue as Array<StreamSerializable>, AUTO_CORRELATION_VALUE_COUNT)
        return stream.bytes
    }

    /**
     * SERIALIZED_BYTE_COUNT matches AUTO_CORRELATION_VALUE_COUNT because the single field is
     * written as six UInt8 elements.
     */
    companion object {
        /** The number of bytes in a serialization of this object. */
        const val SERIALIZED_BYTE_COUNT = 6
        /** The number of elements in the autoCorrelationValue byte array. */
        const val AUTO_CORRELATION_VALUE_COUNT = 6

        /**
         * Deserializes the given bytes into an array of instances of this object.
         *
         * @param bytes     The bytes to deserialize.
         * @param count     The number of instances to deserialize.
         * @param byteOrder The byte order in which to deserialize multi-byte values.
         * @return An array of instances containing the deserialized values.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TransferFunctionMeasurementAutoCorrelationValue> {
            val list = ArrayList<TransferFunctionMeasurementAutoCorrelationValue>()
            // One stream serves the whole loop so each read continues from where the previous one
            // ended.
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each instance takes exactly six bytes, so a count of 3 reads 18 bytes; a count of 0
            // returns an empty array.
            for (i in 0 until count) {
                list.add(
                    deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )
                )
            }

            return list.toTypedArray()
        }

        /**
         * Deserializes the given bytes into an instance of this object.
         *
         * @param bytes     The bytes to deserialize.
         * @param byteOrder The byte order in which to deserialize multi-byte values.
         * @return An instance of this object containing the deserialized values.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TransferFunctionMeasurementAutoCorrelationValue {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val autoCorrelationValue = Q0_47(UInt8.deserializeArrayFrom(stream, AUTO_CORRELATION_VALUE_COUNT))
            return TransferFunctionMeasurementAutoCorrelationValue(
                autoCorrelationValue = autoCorrelationValue
            )
        }
    }
}
