package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents the conversation and music classification during the interval logging period.
 */
@Serializable
data class IntervalLoggingConversationalClassification(

        /**
         * The conversation class one on one classifier.
         */
        val classConvOneOnOne: Short,

        /**
         * The conversation class small group classifier.
         */
        val classConvSmallGroup: Short,

        /**
         * The conversation class large group classifier.
         */
        val classConvLargeGroup: Short,

        /**
         * The conversation class to noise classifier.
         */
        val classConvNoise: Short,

        /**
         * The noise class classifier.
         */
        val classNoise: Short,

        /**
         * The music class classifier.
         */
        val classMusic: Short,

        /**
         * The quiet class classifier.
         */
        val classQuiet: Short,

        /**
         * The conversation class background music classifier.
         */
        val backgroundMusic: Short,

        /**
         * The conversation class to mixed class classifier.
         */
        val mixedClass: Short

): StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Fields are written in declaration order, one byte each, and deserializeFrom reads them
        // back in the same order, so reordering either side alone shifts every later field.
        stream.serialize(
            _classConvOneOnOne);
        stream.serialize(
            _classConvSmallGroup);
        stream.serialize(
            _classConvLargeGroup);
        stream.serialize(
            _classConvNoise);
        stream.serialize(
            _classNoise);
        stream.serialize(
            _classMusic);
        stream.serialize(
            _classQuiet);
        stream.serialize(
            _backgroundMusic);
        stream.serialize(
            _mixedClass);
        return stream.getBytes()
    }

    companion object {
        /**
         * Nine UInt8 fields at one byte each; this must change whenever a field is added, removed
         * or widened, or array reads fall out of step.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 9;

        /**
         * Deserialize an array of [IntervalLoggingConversationalClassification] from the given bytes.
         * @param bytes The bytes.
         * @param count The number of objects to deserialize.
         * @param byteOrder Byte order to use for potential multi-byte values. Default is LITTLE_ENDIAN.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingConversationalClassification> {
            val list = ArrayList<IntervalLoggingConversationalClassification>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element takes the next 9-byte chunk, so a count of 3 reads 27 bytes in
            // sequence, and a count of 0 returns an empty array.
            for (i in 0 until count) {
                list.add(IntervalLoggingConversationalClassification.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        /**
         * Deserialize a [IntervalLoggingConversationalClassification] from the given bytes.
         * @param bytes The bytes.
         * @param byteOrder Byte order to use for potential multi-byte values. Default is LITTLE_ENDIAN.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingConversationalClassification {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each class value is read as one unsigned byte and kept as a Short so that values
            // above 127 stay positive. With single-byte values, the byte order has no effect on
            // the result.
            val classConvOneOnOne = UInt8.deserializeFrom(stream).get()

            val classConvSmallGroup = UInt8.deserializeFrom(stream).get()

            val classConvLargeGroup = UInt8.deserializeFrom(stream).get()

            val classConvNoise = UInt8.deserializeFrom(stream).get()

            val classNoise = UInt8.deserializeFrom(stream).get()

            val classMusic = UInt8.deserializeFrom(stream).get()

            val classQuiet = UInt8.deserializeFrom(stream).get()

            val backgroundMusic = UInt8.deserializeFrom(stream).get()

            val mixedClass = UInt8.deserializeFrom(stream).get()

            return IntervalLoggingConversationalClassification(classConvOneOnOne, classConvSmallGroup, classConvLargeGroup, classConvNoise, classNoise, classMusic, classQuiet, backgroundMusic, mixedClass)
        }

    }

    @Transient
    private val _classConvOneOnOne: UInt8 = UInt8(classConvOneOnOne);
    @Transient
    private val _classConvSmallGroup: UInt8 = UInt8(classConvSmallGroup);
    @Transient
    private val _classConvLargeGroup: UInt8 = UInt8(classConvLargeGroup);
    @Transient
    private val _classConvNoise: UInt8 = UInt8(classConvNoise);
    @Transient
    private val _classNoise: UInt8 = UInt8(classNoise);
    @Transient
    private val _classMusic: UInt8 = UInt8(classMusic);
    @Transient
    private val _classQuiet: UInt8 = UInt8(classQuiet);
    @Transient
    private val _backgroundMusic: UInt8 = UInt8(backgroundMusic);
    @Transient
    private val _mixedClass: UInt8 = UInt8(mixedClass);
}
