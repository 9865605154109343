/*
 * Holds a fixed-size binary record of six Q0_15 values followed by one boolean flag, and converts
 * it to and from a byte array. At construction each value is wrapped once into the raw form that
 * serialize writes. deserializeFrom reads the same fields back in the same order.
 * deserializeArrayFrom splits a buffer into consecutive records of SERIALIZED_BYTE_COUNT bytes, so
 * a round trip needs the same ByteOrder on both sides.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_15
import kotlinx.serialization.Serializable

@Serializable
data class PrinceDp1SbfParameters(

    val binauralBeamformerActivity: Q0_15,

    val monauralFrontFacingBeamformerActivity: Q0_15,

    val adaptiveBeamformerActivity: Q0_15,

    val binauralBeamformerActivityTransitionSlewRate: Q0_15,

    val monauralFrontFacingBeamformerActivityTransitionSlewRate: Q0_15,

    val adaptiveBeamformerActivityTransitionSlewRate: Q0_15,

    val enableSbf: Boolean
) : StructureType {

    @kotlinx.serialization.Transient
    private val _binauralBeamformerActivity = binauralBeamformerActivity.rawValue

    @kotlinx.serialization.Transient
    private val _monauralFrontFacingBeamformerActivity = monauralFrontFacingBeamformerActivity.rawValue

    @kotlinx.serialization.Transient
    private val _adaptiveBeamformerActivity = adaptiveBeamformerActivity.rawValue

    @kotlinx.serialization.Transient
    private val _binauralBeamformerActivityTransitionSlewRate = binauralBeamformerActivityTransitionSlewRate.rawValue

    @kotlinx.serialization.Transient
    private val _monauralFrontFacingBeamformerActivityTransitionSlewRate = monauralFrontFacingBeamformerActivityTransitionSlewRate.rawValue

    @kotlinx.serialization.Transient
    private val _adaptiveBeamformerActivityTransitionSlewRate = adaptiveBeamformerActivityTransitionSlewRate.rawValue

    /**
     * The flag is written through a Bool8 wrapper rather than as a Kotlin Boolean. deserializeFrom
     * reverses this with Bool8.deserializeFrom(...).get().
     */
    @kotlinx.serialization.Transient
    private val _enableSbf = Bool8(enableSbf)

    companion object {
        // Must equal the length serialize produces, because deserializeArrayFrom advances exactly
        // this many bytes per record.
        const val SERIALIZED_BYTE_COUNT = 13
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PrinceDp1SbfParameters> {
            val retVal = ArrayList<PrinceDp1SbfParameters>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            // For count 3, the loop takes bytes 0–12, then 13–25, then 26–38 and decodes each
            // slice on its own. A count of 0 returns an empty array.
            for (i in 0 until count) {
                retVal.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return retVal.toTypedArray()
        }

        // Reads each field in exactly the order serialize writes it. Reordering either method
        // alone breaks the round trip, because the fields carry no tags or offsets.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PrinceDp1SbfParameters {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val binauralBeamformerActivity = Q0_15(SInt16.deserializeFrom(stream))
            val monauralFrontFacingBeamformerActivity = Q0_15(SInt16.deserializeFrom(stream))
            val adaptiveBeamformerActivity = Q0_15(SInt16.deserializeFrom(stream))
            val binauralBeamformerActivityTransitionSlewRate = Q0_15(SInt16.deserializeFrom(stream))
            val monauralFrontFacingBeamformerActivityTransitionSlewRate = Q0_15(SInt16.deserializeFrom(stream))
            val adaptiveBeamformerActivityTransitionSlewRate = Q0_15(SInt16.deserializeFrom(stream))
            val enableSbf = Bool8.deserializeFrom(stream).get()
            return PrinceDp1SbfParameters(binauralBeamformerActivity, monauralFrontFacingBeamformerActivity, adaptiveBeamformerActivity, binauralBeamformerActivityTransitionSlewRate, monauralFrontFacingBeamformerActivityTransitionSlewRate, adaptiveBeamformerActivityTransitionSlewRate, enableSbf)
        }
    }

    /**
     * Writes the six cached activity and slew-rate values, then the flag. The result is what
     * deserializeFrom expects when given the same byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_binauralBeamformerActivity)
        stream.serialize(_monauralFrontFacingBeamformerActivity)
        stream.serialize(_adaptiveBeamformerActivity)
        stream.serialize(_binauralBeamformerActivityTransitionSlewRate)
        stream.serialize(_monauralFrontFacingBeamformerActivityTransitionSlewRate)
        stream.serialize(_adaptiveBeamformerActivityTransitionSlewRate)
        stream.serialize(_enableSbf)
        return stream.getBytes()
    }
}
