/*
 * Holds a complex cross correlation coefficient as two Q0_47 parts and converts it to and from a
 * 12-byte wire form: the real part's 6 raw bytes, then the imaginary part's 6. serialize writes
 * the two cached byte arrays in that order, and deserializeFrom reads them back in the same order,
 * so the two must stay in step. deserializeArrayFrom splits a longer buffer into 12-byte slices
 * and decodes each one with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Q0_47
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Complex Q0.47 cross correlation coefficient
 *
 * @property crossCorrelationRealPart Real part of the cross correlation coefficient. Range is [-1, 1[.
 * @property crossCorrelationImaginaryPart Imaginary part of the cross correlation coefficient. Range is [-1, 1[.
 */
@Serializable
public data class TransferFunctionMeasurementCrossCorrelationValue(
    public val crossCorrelationRealPart: Q0_47,
    public val crossCorrelationImaginaryPart: Q0_47,
) : StructureType {
    @Transient
    private val _crossCorrelationRealPart: Array<UInt8> =
        crossCorrelationRealPart.rawValue

    @Transient
    private val _crossCorrelationImaginaryPart: Array<UInt8> =
        crossCorrelationImaginaryPart.rawValue

    /**
     * Writes the real part first and the imaginary part second, each with its fixed byte count.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(this._crossCorrelationRealPart, CROSS_CORRELATION_REAL_PART_COUNT)
        stream.serializeArray(
            this._crossCorrelationImaginaryPart,
            CROSS_CORRELATION_IMAGINARY_PART_COUNT,
        )

        return stream.getBytes()
    }

    public companion object {
        public const val CROSS_CORRELATION_REAL_PART_COUNT: Int = 6

        public const val CROSS_CORRELATION_IMAGINARY_PART_COUNT: Int = 6

        /**
         * Each value takes 6 + 6 = 12 bytes, and deserializeArrayFrom steps through its input by
         * this amount.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = CROSS_CORRELATION_REAL_PART_COUNT + CROSS_CORRELATION_IMAGINARY_PART_COUNT

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ):
            Array<TransferFunctionMeasurementCrossCorrelationValue> {
            val list = ArrayList<TransferFunctionMeasurementCrossCorrelationValue>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass gives deserializeFrom SERIALIZED_BYTE_COUNT bytes from the stream, so
            // count = 3 uses 36 bytes: bytes 0–11 become element 0, bytes 12–23 element 1 and
            // bytes 24–35 element 2.
            repeat(count) {
        			list.add(
                		this.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            		)
        		}

            return list.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): TransferFunctionMeasurementCrossCorrelationValue {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The real part is read before the imaginary part to match the order used by
            // serialize.
            val crossCorrelationRealPart = com.galvemex.communicationtypes.semantictypes.Q0_47(
                UInt8.deserializeArrayFrom(stream, CROSS_CORRELATION_REAL_PART_COUNT),
            )
            val crossCorrelationImaginaryPart = com.galvemex.communicationtypes.semantictypes.Q0_47(
                UInt8.deserializeArrayFrom(stream, CROSS_CORRELATION_IMAGINARY_PART_COUNT),
            )

            return TransferFunctionMeasurementCrossCorrelationValue(
                crossCorrelationRealPart = crossCorrelationRealPart,
                crossCorrelationImaginaryPart = crossCorrelationImaginaryPart
            )
        }
    }
}
