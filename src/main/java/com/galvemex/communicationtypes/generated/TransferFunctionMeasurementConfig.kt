/*
 * Holds one measurement configuration of two numeric values and four signal selections, and
 * converts it to and from bytes. deserializeFrom reads the six fields in declaration order from a
 * StreamSerializableStream, and deserializeArrayFrom takes consecutive fixed-size chunks from one
 * stream and passes each chunk to deserializeFrom. serialize writes the transient wrapper fields
 * in that same order, so the read and write sequences must stay aligned. Equality, hashing and
 * toString use only the six constructor values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferFunctionMeasurementConfig(
    val duration: Short,
    val loudness: Short,
    val measPoint1Signal: TransferFunctionMeasurementSignalSelection,
    val refPoint1Signal: TransferFunctionMeasurementSignalSelection,
    val measPoint2Signal: TransferFunctionMeasurementSignalSelection,
    val refPoint2Signal: TransferFunctionMeasurementSignalSelection,
) : StructureType {
    companion object {
        /**
         * deserializeArrayFrom advances by this many bytes per element, so it must equal the total
         * that the six field readers consume.
         */
        const val SERIALIZED_BYTE_COUNT = 
            6

        /**
         * Element i comes from the i-th chunk of SERIALIZED_BYTE_COUNT bytes, so count 3 reads
         * bytes 0–5, 6–11 and 12–17, and bytes must hold at least count times that size. The same
         * byteOrder governs slicing and each element's decoding.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TransferFunctionMeasurementConfig> {
            val array = ArrayList<TransferFunctionMeasurementConfig>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }

        /**
         * Each wrapper's deserializeFrom advances the shared stream, so the argument order here is
         * the wire layout and must mirror serialize.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TransferFunctionMeasurementConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return TransferFunctionMeasurementConfig(
                duration = UInt8.deserializeFrom(stream).get(), 
                loudness = UInt8.deserializeFrom(stream).get(), 
                measPoint1Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get()), 
                refPoint1Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get()), 
                measPoint2Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get()), 
                refPoint2Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }
    }

    /**
     * Two configs are equal only when they have the same runtime class and all six constructor
     * values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TransferFunctionMeasurementConfig

        if (duration != other.duration) return false
        if (loudness != other.loudness) return false
        if (measPoint1Signal != other.measPoint1Signal) return false
        if (refPoint1Signal != other.refPoint1Signal) return false
        if (measPoint2Signal != other.measPoint2Signal) return false
        if (refPoint2Signal != other.refPoint2Signal) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so swapping two different
     * selections usually yields a different hash.
     */
    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + loudness.hashCode()
        result = 31 * result + measPoint1Signal.hashCode()
        result = 31 * result + refPoint1Signal.hashCode()
        result = 31 * result + measPoint2Signal.hashCode()
        result = 31 * result + refPoint2Signal.hashCode()
        return result
    }

    @Transient
    private val _duration = UInt8(duration)
    @Transient
    private val _loudness = UInt8(loudness)
    @Transient
    private val _measPoint1Signal = Enum8(measPoint1Signal.value)
    @Transient
    private val _refPoint1Signal = Enum8(refPoint1Signal.value)
    @Transient
    private val _measPoint2Signal = Enum8(measPoint2Signal.value)
    @Transient
    private val _refPoint2Signal = Enum8(refPoint2Signal.value)

    /**
     * Reordering these calls changes the byte layout and breaks round trips through
     * deserializeFrom.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_duration)
        stream.serialize(_loudness)
        stream.serialize(_measPoint1Signal)
        stream.serialize(_refPoint1Signal)
        stream.serialize(_measPoint2Signal)
        stream.serialize(_refPoint2Signal)
        return stream.bytes
    }

    /**
     * Prints only the constructor values and omits the transient wrappers.
     */
    override fun toString(): String =
        "TransferFunctionMeasurementConfig(duration=${duration}, loudness=${loudness}, measPoint1Signal=${measPoint1Signal}, refPoint1Signal=${refPoint1Signal}, measPoint2Signal=${measPoint2Signal}, refPoint2Signal=${refPoint2Signal})"
}
