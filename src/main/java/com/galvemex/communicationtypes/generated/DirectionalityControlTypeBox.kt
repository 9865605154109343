/*
 * Wraps one DirectionalityControlType so it can travel as a single byte. serialize writes the
 * enum's value as an Enum8 in the caller's byte order. deserializeFrom reads one Enum8 back and
 * maps it through createFromValue. deserializeArrayFrom cuts a buffer into fixed-size slices and
 * decodes each one in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/// WARNING: This is a generated file. Do not make changes directly to this file.
@Serializable
data class DirectionalityControlTypeBox(
	val directionalityControlType: DirectionalityControlType
): StructureType {

	/**
	 * Built once at construction and kept out of kotlinx serialization, so only the enum field
	 * appears in that form.
	 */
	@Transient
	private val _directionalityControlType = Enum8(
		directionalityControlType.value
	)

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		
		stream.serialize(_directionalityControlType)

		return stream.bytes
	}

	public companion object {

		/**
		 * Must equal the bytes serialize writes, because deserializeArrayFrom advances by this
		 * amount per element.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 1

		public fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): Array<DirectionalityControlTypeBox> {
			val list = ArrayList<DirectionalityControlTypeBox>()
			val stream = StreamSerializableStream(bytes, byteOrder)

			// A count of zero yields an empty array.
			for (i in 0 until count) {
				list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}

			return list.toTypedArray()
		}

		public fun deserializeFrom(
			bytes: Array<Byte>,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): DirectionalityControlTypeBox {
			val stream = StreamSerializableStream(bytes, byteOrder)

			return DirectionalityControlTypeBox(
				directionalityControlType = DirectionalityControlType.createFromValue(Enum8.deserializeFrom(stream).get())
			)
		}

	}

}
