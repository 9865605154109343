/*
 * Represents a command that starts an NRI action and converts it to and from a fixed-size byte
 * record. The constructor wraps each field in a wire type held in transient properties;
 * serialize() writes those six values to a stream in declaration order. deserializeFrom() reads
 * them back in that same order, and deserializeArrayFrom() splits a buffer into consecutive
 * records of SERIALIZED_BYTE_COUNT bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StartNriAction(
    val stimulatingElectrode: IcsElectrode,
    val recordingElectrode: IcsElectrode,
    val amplitude: Int,
    val polarity: BiphasicPulseType,
    val iterations: Short,
    val gain: NriAmplifierGain
): StructureType {

    /**
     * Writes the fields in the order stimulating electrode, recording electrode, amplitude,
     * polarity, iterations and gain; deserializeFrom() must read them in this exact order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(enum8StimulatingElectrode)
        stream.serialize(enum8RecordingElectrode)
        stream.serialize(uint16Amplitude)
        stream.serialize(enum8Polarity)
        stream.serialize(uint8Iterations)
        stream.serialize(enum8Gain)

        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartNriAction

        // The electrode, polarity and gain fields are compared by reference, while amplitude and
        // iterations are compared by value.
        if (stimulatingElectrode !== other.stimulatingElectrode) return false
        if (recordingElectrode !== other.recordingElectrode) return false
        if (amplitude != other.amplitude) return false
        if (polarity !== other.polarity) return false
        if (iterations != other.iterations) return false
        if (gain !== other.gain) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields that equals() compares, multiplying by 31 at each step, so
        // records that are equal get equal hashes.
        var result = stimulatingElectrode.hashCode()
        result = 31 * result + recordingElectrode.hashCode()
        result = 31 * result + amplitude.hashCode()
        result = 31 * result + polarity.hashCode()
        result = 31 * result + iterations.hashCode()
        result = 31 * result + gain.hashCode()

        return result
    }

    companion object {
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<StartNriAction> {
            val result: MutableList<StartNriAction> = ArrayList()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream for each record,
            // so a count of 3 consumes 21 bytes.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): StartNriAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each argument advances the stream, so the arguments must stay in the order
            // serialize() writes the fields.
            return StartNriAction(
                IcsElectrode.createFromValue(Enum8.deserializeFrom(stream).get()),
                IcsElectrode.createFromValue(Enum8.deserializeFrom(stream).get()),
                UInt16.deserializeFrom(stream).get(),
                BiphasicPulseType.createFromValue(Enum8.deserializeFrom(stream).get()),
                UInt8.deserializeFrom(stream).get(),
                NriAmplifierGain.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        /**
         * Must equal the total width of the six values serialize() writes, or
         * deserializeArrayFrom() will split records at the wrong offsets.
         */
        const val SERIALIZED_BYTE_COUNT = 7
    }

    // Wire representations of the fields, written in declaration order by serialize()
    @Transient private val enum8StimulatingElectrode = Enum8(stimulatingElectrode.value)
    @Transient private val enum8RecordingElectrode = Enum8(recordingElectrode.value)
    @Transient private val uint16Amplitude = UInt16(amplitude)
    @Transient private val enum8Polarity = Enum8(polarity.value)
    @Transient private val uint8Iterations = UInt8(iterations)
    @Transient private val enum8Gain = Enum8(gain.value)
}
