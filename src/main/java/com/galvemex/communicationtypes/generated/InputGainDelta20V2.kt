/*
 * Packs four groups of 24-bit values into one fixed-size byte record and rebuilds records from
 * bytes. serialize writes the softGain, softInput, loudGain and loudInput groups, in that order,
 * through a StreamSerializableStream in the given byte order. deserializeFrom reads the same four
 * groups back in the same order. deserializeArrayFrom cuts a buffer into records of
 * SERIALIZED_BYTE_COUNT bytes and passes each one to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.InterleavedQ8_3Array20
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InputGainDelta20V2(
    val softGain: InterleavedQ8_3Array20,
    val softInput: InterleavedQ8_3Array20,
    val loudGain: InterleavedQ8_3Array20,
    val loudInput: InterleavedQ8_3Array20,
) : StructureType {

    /**
     * The write order here must match the read order in deserializeFrom. Swapping two groups would
     * still give a record of the right size but would mix up gain and input values without any
     * error.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(
            byteOrder = byteOrder,
        ).apply {
            serializeArray(types = _softGain, count = SOFT_GAIN_COUNT)
            serializeArray(types = _softInput, count = SOFT_INPUT_COUNT)
            serializeArray(types = _loudGain, count = LOUD_GAIN_COUNT)
            serializeArray(types = _loudInput, count = LOUD_INPUT_COUNT)
        }.bytes
    }

    @Transient
    private val _softGain: Array<UInt24> = softGain.rawValue
    @Transient
    private val _softInput: Array<UInt24> = softInput.rawValue
    @Transient
    private val _loudGain: Array<UInt24> = loudGain.rawValue
    @Transient
    private val _loudInput: Array<UInt24> = loudInput.rawValue

    companion object {
        /**
         * Each record holds 4 groups of 10 values at 3 bytes each, so 4 × 10 × 3 = 120 bytes. This
         * sum must stay in step with the four count constants below.
         */
        const val SERIALIZED_BYTE_COUNT = ( 3 * 10 ) + ( 3 * 10 ) + ( 3 * 10 ) + ( 3 * 10 )

        const val SOFT_GAIN_COUNT = 10

        const val SOFT_INPUT_COUNT = 10

        const val LOUD_GAIN_COUNT = 10

        const val LOUD_INPUT_COUNT = 10

        /** Deserialize Array<InputGainDelta20V2> from bytes
         *
         * @param bytes bytes in the format specified by byteOrder
         * @param byteOrder ByteOrder of the input bytes */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<InputGainDelta20V2> {
            val destination = ArrayList<InputGainDelta20V2>()
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder,
            )
            // Every pass takes the next SERIALIZED_BYTE_COUNT bytes from the one shared stream.
            // With count 2, the first record comes from bytes 0–119 and the second from bytes
            // 120–239. A count of 0 returns an empty array.
            repeat(count) {
                val itemBytes = stream.getBytes(
                    sizeBytes = SERIALIZED_BYTE_COUNT,
                )
                val element = deserializeFrom(
                    bytes = itemBytes,
                    byteOrder = byteOrder,
                )
                destination.add(element)
            }
            return destination.toTypedArray()
        }

        /** Deserialize InputGainDelta20V2 from bytes
         *
         * @param bytes bytes in the format specified by byteOrder
         * @param byteOrder ByteOrder of the input bytes */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): InputGainDelta20V2 {
            // Each read continues from where the last one stopped. softGain comes from bytes 0–29,
            // softInput from 30–59, loudGain from 60–89 and loudInput from 90–119.
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder,
            )

            val softGain = InterleavedQ8_3Array20(
                UInt24.deserializeArrayFrom(
                    stream = stream,
                    count = SOFT_GAIN_COUNT,
                )
            )

            val softInput = InterleavedQ8_3Array20(
                UInt24.deserializeArrayFrom(
                    stream = stream,
                    count = SOFT_INPUT_COUNT,
                )
            )

            val loudGain = InterleavedQ8_3Array20(
                UInt24.deserializeArrayFrom(
                    stream = stream,
                    count = LOUD_GAIN_COUNT,
                )
            )

            val loudInput = InterleavedQ8_3Array20(
                UInt24.deserializeArrayFrom(
                    stream = stream,
                    count = LOUD_INPUT_COUNT,
                )
            )

            return InputGainDelta20V2(
                softGain,
                softInput,
                loudGain,
                loudInput,
            )
        }
    }
}
