package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toPercentArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Classifier class proportion history.
 *
 * @property classifierClass Classifier class.
 * @property averageProportionHistory Average proportion history in percentage.
 */
@Serializable
data class ClassifierProportionHistory(
	val classifierClass: ClassifierClass,
	val averageProportionHistory: Array<Percent>
) : StructureType {

	companion object {
		internal const val AVERAGE_PROPORTION_HISTORY_COUNT = 16

		/**
		 * One byte for the class plus one per history entry: 1 + 16 = 17. Array deserialization
		 * steps through the input by this size, so it must change with either field.
		 */
		internal const val SERIALIZED_BYTE_COUNT = 17

		/**
		 * Creates an array of type [ClassifierProportionHistory]
		 * from the provided data using the [byteOrder] provided.
		 *
		 * @param byteOrder The byte order used to interpret the provided data.
		 * @param bytes The data containing the serialized values of the array of type [ClassifierProportionHistory].
		 * @param count Number of elements of type [ClassifierProportionHistory] in [bytes].
		 * @return An array of [ClassifierProportionHistory] initialized with the provided data.
		 */
		fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): Array<ClassifierProportionHistory> {
			val array = ArrayList<ClassifierProportionHistory>()
			val stream = StreamSerializableStream(bytes, byteOrder)
			// A zero or negative count yields an empty array; each pass consumes the next 17
			// bytes.
			repeat((0 until count).count()) {
				array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return array.toTypedArray()
		}

		fun deserializeFrom(
			bytes: Array<Byte>,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): ClassifierProportionHistory {
			val stream = StreamSerializableStream(bytes, byteOrder)
			// Read order must mirror serialize: the class byte first, then the 16 history values.
			val classifierClass = ClassifierClass.createFromValue(Enum8.deserializeFrom(stream).get())
			val averageProportionHistory = UInt8.deserializeArrayFrom(stream, AVERAGE_PROPORTION_HISTORY_COUNT).toPercentArray()
			return ClassifierProportionHistory(classifierClass, averageProportionHistory)
		}
	}

	/**
	 * Wire forms are built once at construction and excluded from kotlinx serialization, which
	 * keeps only the two public properties.
	 */
	@Transient
	private val _classifierClass = Enum8(classifierClass.value)

	@Transient
	private val _averageProportionHistory = averageProportionHistory.map { it.rawValue }.toTypedArray()

	/**
	 * A data class compares arrays by reference, so the history is compared element by element
	 * instead.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || this::class != other::class) return false
		other as ClassifierProportionHistory
		if (classifierClass != other.classifierClass) return false
		if (!averageProportionHistory.contentEquals(other.averageProportionHistory)) return false
		return true
	}

	/**
	 * Hashes the same fields as equals, by content, so equal instances share a hash.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + classifierClass.hashCode()
		result = 31 * result + averageProportionHistory.contentHashCode()
		return result
	}

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_classifierClass)
		stream.serializeArray(_averageProportionHistory, AVERAGE_PROPORTION_HISTORY_COUNT)
		return stream.bytes
	}

	override fun toString() =
		"ClassifierProportionHistory(" +
				"classifierClass=$classifierClass, " +
				"averageProportionHistory=${averageProportionHistory.contentToString()})"
}
