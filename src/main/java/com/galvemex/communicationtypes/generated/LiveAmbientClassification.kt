/*
 * Holds one ambient classification record of eight numeric values and converts it to and from a
 * byte array. deserializeFrom reads eight UInt8 values in field order, deserializeArrayFrom cuts a
 * buffer into fixed-size records and decodes each one, and serialize writes the wrapped values
 * back in that same order. The field order is the byte layout, so reading and writing must change
 * together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8 as commLib_UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Live ambient classification raw data.
 */
@Serializable
data class LiveAmbientClassification (
    val classSpeechInQuiet: Short,
    val classQuiet: Short,
    val classSpeechInNoise: Short,
    val classNoise: Short,
    val classReverberantSpeech: Short,
    val classInCar: Short,
    val classMusic: Short,
    val inputLevel: Short
): StructureType {
    companion object {
        /**
         * Reads each field with commLib_UInt8 from one shared stream, so the argument order here
         * decides which byte fills which field.
         */
        fun deserializeFrom(bytes : Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveAmbientClassification {
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            return LiveAmbientClassification(
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
                commLib_UInt8.deserializeFrom(stream).get(),
            )
        }
        /**
         * Bytes that deserializeArrayFrom takes for each record; it must match what serialize
         * writes for the eight fields.
         */
        const val SERIALIZED_BYTE_COUNT = 8

        /**
         * Reads count records one after another from a single stream. For example, count 3 uses
         * bytes 0–7, 8–15 and 16–23.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveAmbientClassification> {
            val result : MutableList<LiveAmbientClassification> = ArrayList()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count)
                // Each slice is decoded on its own with the same byteOrder, so records do not
                // share stream position.
                result.add(LiveAmbientClassification.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            return result.toTypedArray()
        }
    }

    /**
     * These wrappers are built once from the constructor values for serialize to use. Transient
     * keeps them out of kotlinx serialization, which sees only the Short properties.
     */
    @Transient
    private val _classSpeechInQuiet = commLib_UInt8(classSpeechInQuiet)
    @Transient
    private val _classQuiet = commLib_UInt8(classQuiet)
    @Transient
    private val _classSpeechInNoise = commLib_UInt8(classSpeechInNoise)
    @Transient
    private val _classNoise = commLib_UInt8(classNoise)
    @Transient
    private val _classReverberantSpeech = commLib_UInt8(classReverberantSpeech)
    @Transient
    private val _classInCar = commLib_UInt8(classInCar)
    @Transient
    private val _classMusic = commLib_UInt8(classMusic)
    @Transient
    private val _inputLevel = commLib_UInt8(inputLevel)

    /**
     * Combines only the eight constructor values, so the wrappers never affect the hash. Equal
     * values give equal hashes, and all zeros give 0.
     */
    override fun hashCode(): Int {
         var result = 0;
         result = 31 * result + classSpeechInQuiet.hashCode()
         result = 31 * result + classQuiet.hashCode()
         result = 31 * result + classSpeechInNoise.hashCode()
         result = 31 * result + classNoise.hashCode()
         result = 31 * result + classReverberantSpeech.hashCode()
         result = 31 * result + classInCar.hashCode()
         result = 31 * result + classMusic.hashCode()
         result = 31 * result + inputLevel.hashCode()
        return result
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // Fields are written in declaration order to mirror deserializeFrom.
        val result = StreamSerializableStream(byteOrder = byteOrder)
        result.serialize(_classSpeechInQuiet)
        result.serialize(_classQuiet)
        result.serialize(_classSpeechInNoise)
        result.serialize(_classNoise)
        result.serialize(_classReverberantSpeech)
        result.serialize(_classInCar)
        result.serialize(_classMusic)
        result.serialize(_inputLevel)
        return result.bytes
     }
}
