/*
 * Holds three signed byte values and converts them between this data class and a three-byte wire
 * form. serialize(ByteOrder) writes the transient SInt8 wrappers in declaration order:
 * feedbackGain, microphoneMismatch, then beamformerDeltaRollOff. deserializeFrom reads three SInt8
 * values back in that same order, so reordering either side breaks round trips. kotlinx
 * serialization sees only the three Byte properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SelfTestInfo(
    val feedbackGain: Byte,
    val microphoneMismatch: Byte,
    val beamformerDeltaRollOff: Byte
): StructureType {

    // Wire representations written by serialize(ByteOrder); not part of the kotlinx form
    @Transient
    private val _feedbackGain = SInt8(feedbackGain)

    @Transient
    private val _microphoneMismatch = SInt8(microphoneMismatch)

    @Transient
    private val _beamformerDeltaRollOff = SInt8(beamformerDeltaRollOff)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_feedbackGain)
    stream.serialize(_microphoneMismatch)
    stream.serialize(_beamformerDeltaRollOff)
    return stream.bytes
}

    companion object {

    /**
     * Matches the three SInt8 fields that serialize writes; adding a field without raising this
     * misaligns every element after the first in deserializeArrayFrom.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 3

    fun deserializeArrayFrom(
        bytes: Array<Byte>,
        count: Int,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<SelfTestInfo> {
        val list = ArrayList<SelfTestInfo>()
        val stream = StreamSerializableStream(bytes, byteOrder)
        repeat(count) {
            // With count 2 and six input bytes, the first element decodes bytes 0 to 2 and the
            // second decodes bytes 3 to 5.
            list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
        }
        return list.toTypedArray()
    }

    fun deserializeFrom(
        bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): SelfTestInfo {
        // Kotlin evaluates constructor arguments left to right, so each SInt8 read takes the next
        // byte and lands in the matching field.
        val stream = StreamSerializableStream(bytes, byteOrder)
        return SelfTestInfo(
            SInt8.deserializeFrom(stream).get(),
            SInt8.deserializeFrom(stream).get(),
            SInt8.deserializeFrom(stream).get()
        )
    }
    }
}
