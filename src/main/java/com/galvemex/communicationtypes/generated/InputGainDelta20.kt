/*
 * Holds one input gain delta record of 60 UInt16 values and converts it to and from bytes.
 * serialize writes the raw array taken from InputGainDeltaArray20 through a
 * StreamSerializableStream in the given byte order. deserializeFrom reads 60 values back into a
 * new instance, and deserializeArrayFrom repeats that for consecutive 120-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.InputGainDeltaArray20

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Input gain delta structure
 */
@Serializable
public data class InputGainDelta20(
    public val inputGainDelta20: InputGainDeltaArray20
): StructureType {

    @Transient
    private val _inputGainDelta20: Array<UInt16> = inputGainDelta20.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The cast lets the stream write each UInt16 in byteOrder; 60 matches
        // INPUT_GAIN_DELTA20_COUNT.
        stream.serializeArray(_inputGainDelta20 as Array<StreamSerializable>, 60)
        return stream.getBytes()
    }

    public companion object {
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<InputGainDelta20> {
            val retval = ArrayList<InputGainDelta20>()
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            // A count of 0 gives the empty range 0..-1, so an empty array is returned.
            for (i in 0..count - 1) {
                // Each pass takes the next 120 bytes from the shared stream, so count 3 consumes
                // 360 bytes and record i starts at byte i*120.
                retval.add(deserializeFrom(serializableStream.getBytes(120), byteOrder))
            }
            return retval.toTypedArray()
        }
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): InputGainDelta20 {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            return InputGainDelta20(
                inputGainDelta20 = InputGainDeltaArray20(UInt16.deserializeArrayFrom(serializableStream, 60))
            )
        }
        /**
         * 60 elements of two bytes each, which equals the slice size used in deserializeArrayFrom.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 120

        public const val INPUT_GAIN_DELTA20_COUNT: Int = 60
    }
}
