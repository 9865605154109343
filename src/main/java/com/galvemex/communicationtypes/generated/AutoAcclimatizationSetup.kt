/*
 * Holds an auto-acclimatization setup and converts it to and from bytes in one fixed field order:
 * enabled flag, speed per hour, start scaling, end scaling. serialize writes the private transient
 * raw values through a StreamSerializableStream. deserializeFrom reads the same fields back in the
 * same order and wraps them in their semantic types. deserializeArrayFrom splits a buffer into
 * SERIALIZED_BYTE_COUNT-sized chunks and decodes each one, so the field order in serialize and
 * deserializeFrom must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.AcclimatizationSpeed
import com.galvemex.communicationtypes.semantictypes.InputGainOffsetScaling
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AutoAcclimatizationSetup(
    val automaticAcclimatizationEnabled: Boolean,
    val acclimatizationScalingPerHour: AcclimatizationSpeed,
    val inputGainOffsetScalingStart: InputGainOffsetScaling,
    val inputGainOffsetScalingEnd: InputGainOffsetScaling) : StructureType {
    /**
     * Compares only the four constructor properties; the transient raw fields are derived from
     * them and play no part.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other == null) return false
        if(AutoAcclimatizationSetup::class.java != other::class.java) return false
        other as AutoAcclimatizationSetup
        if(automaticAcclimatizationEnabled != other.automaticAcclimatizationEnabled) return false
        if(acclimatizationScalingPerHour != other.acclimatizationScalingPerHour) return false
        if(inputGainOffsetScalingStart != other.inputGainOffsetScalingStart) return false
        if(inputGainOffsetScalingEnd != other.inputGainOffsetScalingEnd) return false
        return true
    }

    /**
     * Combines the same four properties as equals with the usual multiplier of 31, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = automaticAcclimatizationEnabled.hashCode()
        result = 31 * result + acclimatizationScalingPerHour.hashCode()
        result = 31 * result + inputGainOffsetScalingStart.hashCode()
        result = 31 * result + inputGainOffsetScalingEnd.hashCode()
        return result
    }

    /**
     * The caller must pass byteOrder here, whereas decoding defaults to little-endian, so both
     * sides must agree.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_automaticAcclimatizationEnabled)
        stream.serialize(_acclimatizationScalingPerHour)
        stream.serialize(_inputGainOffsetScalingStart)
        stream.serialize(_inputGainOffsetScalingEnd)
        return stream.bytes
    }
    
    companion object {
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AutoAcclimatizationSetup {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The Bool8 value is unwrapped to a Boolean, while each SInt16 value is passed whole
            // into its semantic wrapper.
            val _automaticAcclimatizationEnabled = Bool8.deserializeFrom(stream).get()
            val _acclimatizationScalingPerHour = AcclimatizationSpeed(SInt16.deserializeFrom(stream))
            val _inputGainOffsetScalingStart = InputGainOffsetScaling(SInt16.deserializeFrom(stream))
            val _inputGainOffsetScalingEnd = InputGainOffsetScaling(SInt16.deserializeFrom(stream))
            return AutoAcclimatizationSetup(_automaticAcclimatizationEnabled, _acclimatizationScalingPerHour, _inputGainOffsetScalingStart, _inputGainOffsetScalingEnd)
        }

         /**
          * With count 3, elements are taken from offsets 0, 7 and 14, and 21 bytes are consumed.
          * Each chunk gets its own stream in deserializeFrom, and a count of 0 yields an empty
          * array.
          */
         fun deserializeArrayFrom(bytes: Array<Byte>, count: Int,byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AutoAcclimatizationSetup> {
            val result = mutableListOf<AutoAcclimatizationSetup>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for(i in 0 until count){
                val elementBytes = stream.getBytes(AutoAcclimatizationSetup.SERIALIZED_BYTE_COUNT)
                result.add(AutoAcclimatizationSetup.deserializeFrom(elementBytes, byteOrder))
            }
            return result.toTypedArray()
        }

        /**
         * This must equal the bytes that serialize writes, because deserializeArrayFrom advances
         * by exactly this amount per element.
         */
        const val SERIALIZED_BYTE_COUNT = 7
    }

    // Raw wire values written by serialize(); not part of the serial form
    @Transient private val _automaticAcclimatizationEnabled = Bool8(automaticAcclimatizationEnabled)
    @Transient private val _acclimatizationScalingPerHour = acclimatizationScalingPerHour.rawValue
    @Transient private val _inputGainOffsetScalingStart = inputGainOffsetScalingStart.rawValue
    @Transient private val _inputGainOffsetScalingEnd = inputGainOffsetScalingEnd.rawValue
}
