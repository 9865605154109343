/*
 * Pairs a measurement status with an error cause and converts the pair to and from a fixed binary
 * form, status first, then error. Construction wraps each enum value in an Enum8 that serialize
 * writes to a stream, and deserializeFrom reads them back in the same order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferFunctionMeasurementStatusAndError(val status:TransferFunctionMeasurementStatus, val error:TransferFunctionMeasurementErrorCause): StructureType {
    /**
     * Marked transient so kotlinx serialization uses only status and error, while the binary path
     * uses these wrappers.
     */
    @Transient
    private val _status = Enum8(status.value)
    @Transient
    private val _error = Enum8(error.value)

    companion object {
        // Must equal the bytes serialize produces for both fields together.
        const val SERIALIZED_BYTE_COUNT = 2
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TransferFunctionMeasurementStatusAndError {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val status = TransferFunctionMeasurementStatus.createFromValue(Enum8.deserializeFrom(stream).get())
            val error = TransferFunctionMeasurementErrorCause.createFromValue(Enum8.deserializeFrom(stream).get())
            return TransferFunctionMeasurementStatusAndError(status, error)
        }
        // Reads count records back to back, giving each a two-byte slice, so count 3 consumes 6
        // bytes. With count 0 the range 1..0 is empty and an empty array is returned.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TransferFunctionMeasurementStatusAndError> {
            val result = ArrayList<TransferFunctionMeasurementStatusAndError>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 1..count) {
                result.add(TransferFunctionMeasurementStatusAndError.deserializeFrom(stream.getBytes(TransferFunctionMeasurementStatusAndError.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_status)
        stream.serialize(_error)
        return stream.getBytes()
    }
}
