/*
 * Holds one step-count record with low, medium and high activity counts, and converts it to and
 * from bytes. Each Int is wrapped in a UInt16 when the object is built. serialize writes the three
 * wrapped values, low first, through a StreamSerializableStream. deserializeFrom reads them back
 * in that same order, using little-endian by default. deserializeArrayFrom cuts a buffer into
 * consecutive slices of SERIALIZED_BYTE_COUNT bytes and decodes each slice as one record.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 *Step count data component
 */
@Serializable
data class IntervalLoggingStepCount(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int) : StructureType {

    override fun toString(): String {
        return "IntervalLoggingStepCount(lowActivity=$lowActivity, mediumActivity=$mediumActivity, highActivity=$highActivity)"
    }

    /**
     * The field order here must match deserializeFrom, which reads the values back by position in
     * this same sequence.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_lowActivity)
		stream.serialize(_mediumActivity)
		stream.serialize(_highActivity)
		return stream.bytes
    }

    /**
     * The wrapped values are built once at construction and marked Transient, so kotlinx
     * serialization writes only the three Int properties.
     */
    @Transient
    private val _lowActivity = UInt16(lowActivity)
    @Transient
    private val _mediumActivity = UInt16(mediumActivity)
    @Transient
    private val _highActivity = UInt16(highActivity)

    companion object {

		/**
		 * The number of bytes required to represent the serialized <see cref="IntervalLoggingStepCount"/> in bytes.
		 */
		const val SERIALIZED_BYTE_COUNT: Int = 6

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingStepCount {
			val stream = StreamSerializableStream(bytes, byteOrder)

			val lowActivity_component = UInt16.deserializeFrom(stream).get()
			val mediumActivity_component = UInt16.deserializeFrom(stream).get()
			val highActivity_component = UInt16.deserializeFrom(stream).get()

            return IntervalLoggingStepCount(lowActivity_component,mediumActivity_component,highActivity_component)
        }

		// Takes count slices of SERIALIZED_BYTE_COUNT bytes in turn. For example, count=3 consumes
		// the first 18 bytes, and count=0 returns an empty array.
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingStepCount> {
			val intervalLoggingStepCountList: ArrayList<IntervalLoggingStepCount> = ArrayList()
			val stream = StreamSerializableStream(bytes, byteOrder)
			for(_n in 0.until(count)) {
				val intervalLoggingStepCount = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
				intervalLoggingStepCountList.add(intervalLoggingStepCount)
			}

			return intervalLoggingStepCountList.toTypedArray()
		}
    }

    /**
     * Combines the three activity counts with the usual multiply-by-31 pattern, in declaration
     * order.
     */
    override fun hashCode(): Int {
		var result = lowActivity.hashCode()
			result = 31 * result + mediumActivity.hashCode()
			result = 31 * result + highActivity.hashCode()
			return result
    }

}
