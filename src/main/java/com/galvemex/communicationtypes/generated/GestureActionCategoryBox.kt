package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable

/**
 * Wrapper for the GestureActionCategory type.
 */
@Serializable
data class GestureActionCategoryBox(
	@Serializable(with = GestureActionCategorySerializer::class)
	val gestureActionCategory: GestureActionCategory
) : StructureType {

	/**
	 * Returns the byte representation of the object.
	 *
	 * @param byteOrder The byte order the serialization has to be obtained for.
	 * @return The byte array representing the object.
	 */
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_gestureActionCategory)
		return stream.getBytes()
	}

	/**
	 * Transient so kotlinx.serialization leaves it out of the serialized form. It is rebuilt from
	 * gestureActionCategory whenever an instance is constructed, including after decoding.
	 */
	@kotlinx.serialization.Transient
	private val _gestureActionCategory = Enum8(gestureActionCategory.value)

	companion object {
		/**
		 * Returns the serialized byte count.
		 */
		const val SERIALIZED_BYTE_COUNT = 1

		/**
		 * Returns an instance built from the given bytes.
		 *
		 * The byte array is required to be in the proper bytes order as indicated.
		 *
		 * @param bytes The bytes array.
		 * @param byteOrder The byte order that the bytes where serialized with.
		 * @return The object.
		 */
		fun deserializeFrom(
			bytes: Array<Byte>,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): GestureActionCategoryBox {
			val stream = StreamSerializableStream(bytes, byteOrder)
			// The raw byte is read as an Enum8 and its value is mapped back to a category.
			val gestureActionCategory = GestureActionCategory.createFromValue(Enum8.deserializeFrom(stream).get())
			return GestureActionCategoryBox(gestureActionCategory)
		}

		/**
		 * Returns an array instance built from the given bytes.
		 *
		 * The byte array is required to be in the proper bytes order as indicated.
		 *
		 * @param bytes The bytes array.
		 * @param count The array items count.
		 * @param byteOrder The byte order that the bytes where serialized with.
		 * @return The array.
		 */
		fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): Array<GestureActionCategoryBox> {
			val array = ArrayList<GestureActionCategoryBox>()
			val stream = StreamSerializableStream(bytes, byteOrder)
			for (i in 0 until count) {
				// Each item takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream, so
				// item i comes from byte i. For example, a count of 3 reads bytes 0, 1 and 2 in
				// that order.
				array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return array.toTypedArray()
		}
	}
}
