package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Container for the implant tank voltage.
 *
 * @property tankVoltage Represents the implant's tank voltage in units of 16 bit integer.
 */
@Serializable
data class ImplantTankVoltage(
	val tankVoltage: Int
): StructureType {

	// Private instances of the barrel types, initialized with the properties of this instance
	@Transient
	private val _tankVoltage = UInt16(tankVoltage)

	/**
	 * Serializes the object into a byte array.
	 *
	 * @param byteOrder The byte order for serializing the object.
	 * @return Returns the serialized bytes.
	 */
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		// No default byte order here, while both deserializers default to LITTLE_ENDIAN; callers
		// must pass the same order on both sides for a round trip.
		val bytes = StreamSerializableStream(byteOrder = byteOrder)

		// The single UInt16 field is the whole payload, matching SERIALIZED_BYTE_COUNT of 2 bytes.
		bytes.serialize(_tankVoltage)

		return bytes.getBytes()
	}

	companion object {
		/** Provides the size of the serialized array in bytes. */
		const val SERIALIZED_BYTE_COUNT = 2

		/**
		 * Deserializes the object from the byte array.
		 *
		 * @param bytes The array of bytes to read the object from.
		 * @param byteOrder The byte order for deserializing the array.
		 * @return Returns the deserialized object.
		 */
		fun deserializeFrom(
			bytes: Array<Byte>,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): ImplantTankVoltage {
			val deviceInfoValueBytes = StreamSerializableStream(bytes, byteOrder)

			val voltage = UInt16.deserializeFrom(deviceInfoValueBytes).get()

			return ImplantTankVoltage(voltage)
		}

		/**
		 * Deserializes the object from the byte array.
		 *
		 * @param bytes  The array of bytes to read the object from.
		 * @param count The count of entries in the provided byte array.
		 * @param byteOrder The byte order for deserializing the array.
		 * @return Returns the deserialized array
		 */
		fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): Array<ImplantTankVoltage> {
			val array = ArrayList<ImplantTankVoltage>()

			val entriesBytes = StreamSerializableStream(bytes, byteOrder)
			// A zero or negative count gives an empty range, so an empty array is returned.
			for (i in 0..<count) {
				// Each entry gets its own 2-byte slice; for example, count 3 reads bytes 0–1, 2–3
				// and 4–5 in order.
				val entry = deserializeFrom(entriesBytes.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
				array.add(entry)
			}

			return array.toTypedArray()
		}
	}
}
