/*
 * Holds seven ambient classification values and an input level as Shorts, and converts them to and
 * from a fixed-size byte record. Each Short is wrapped once in a UInt8, and serialize writes those
 * wrappers into a StreamSerializableStream in declaration order. deserializeFrom reads them back
 * in that same order, so the field order in both methods must stay aligned. deserializeArrayFrom
 * cuts consecutive records of SERIALIZED_BYTE_COUNT bytes from one buffer and decodes each one.
 * equals, hashCode and toString are overridden so that they see only the public Short fields,
 * never the wrappers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IntervalLoggingAmbientClassification(
    public val classSpeechInQuiet: Short,
    public val classQuiet: Short,
    public val classSpeechInNoise: Short,
    public val classNoise: Short,
    public val classReverberantSpeech: Short,
    public val classInCar: Short,
    public val classMusic: Short,
    public val inputLevel: Short
) : StructureType {
    @Transient
    private val _classSpeechInQuiet = UInt8(classSpeechInQuiet)
    @Transient
    private val _classQuiet = UInt8(classQuiet)
    @Transient
    private val _classSpeechInNoise = UInt8(classSpeechInNoise)
    @Transient
    private val _classNoise = UInt8(classNoise)
    @Transient
    private val _classReverberantSpeech = UInt8(classReverberantSpeech)
    @Transient
    private val _classInCar = UInt8(classInCar)
    @Transient
    private val _classMusic = UInt8(classMusic)
    @Transient
    private val _inputLevel = UInt8(inputLevel)

    /**
     * Only the eight Short properties are compared, because the wrappers are derived from them and
     * add no further state.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is IntervalLoggingAmbientClassification -> false
        else ->
            this.classSpeechInQuiet == other.classSpeechInQuiet
                    && this.classQuiet == other.classQuiet
                    && this.classSpeechInNoise == other.classSpeechInNoise
                    && this.classNoise == other.classNoise
                    && this.classReverberantSpeech == other.classReverberantSpeech
                    && this.classInCar == other.classInCar
                    && this.classMusic == other.classMusic
                    && this.inputLevel == other.inputLevel
    }

    /**
     * Folds the same fields that equals compares, with the usual 31 multiplier, so two equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = this.classSpeechInQuiet.hashCode()
        result = 31 * result + this.classQuiet.hashCode()
        result = 31 * result + this.classSpeechInNoise.hashCode()
        result = 31 * result + this.classNoise.hashCode()
        result = 31 * result + this.classReverberantSpeech.hashCode()
        result = 31 * result + this.classInCar.hashCode()
        result = 31 * result + this.classMusic.hashCode()
        result = 31 * result + this.inputLevel.hashCode()
        return result
    }

    /**
     * The order of these calls defines the wire layout of the record, and deserializeFrom must
     * read the fields in exactly this order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_classSpeechInQuiet)
            serialize(_classQuiet)
            serialize(_classSpeechInNoise)
            serialize(_classNoise)
            serialize(_classReverberantSpeech)
            serialize(_classInCar)
            serialize(_classMusic)
            serialize(_inputLevel)
        }.bytes

    override fun toString(): String =
        "IntervalLoggingAmbientClassification(classSpeechInQuiet=$classSpeechInQuiet, classQuiet=$classQuiet, classSpeechInNoise=$classSpeechInNoise, classNoise=$classNoise, classReverberantSpeech=$classReverberantSpeech, classInCar=$classInCar, classMusic=$classMusic, inputLevel=$inputLevel)"

    public companion object {
        /**
         * The value equals the field count, one UInt8 per field, and deserializeArrayFrom uses it
         * as the stride between records.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 8

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<IntervalLoggingAmbientClassification> =
            ArrayList<IntervalLoggingAmbientClassification>().apply {
                // A single stream is shared by the whole loop, so each getBytes call moves past
                // the record before it. For example, a count of 3 reads bytes 0–7, 8–15 and 16–23,
                // and a count of 0 returns an empty array.
                val stream = StreamSerializableStream(bytes, byteOrder)
                (0 until count).forEach {
                    this.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }.toTypedArray()

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): IntervalLoggingAmbientClassification {
            // Every UInt8.deserializeFrom call consumes bytes from this one stream, so the named
            // arguments below have to follow the order used by serialize.
            val stream = StreamSerializableStream(bytes, byteOrder)
            return IntervalLoggingAmbientClassification(
                classSpeechInQuiet = UInt8.deserializeFrom(stream).get(),
                classQuiet = UInt8.deserializeFrom(stream).get(),
                classSpeechInNoise = UInt8.deserializeFrom(stream).get(),
                classNoise = UInt8.deserializeFrom(stream).get(),
                classReverberantSpeech = UInt8.deserializeFrom(stream).get(),
                classInCar = UInt8.deserializeFrom(stream).get(),
                classMusic = UInt8.deserializeFrom(stream).get(),
                inputLevel = UInt8.deserializeFrom(stream).get()
            )
        }
    }
}
