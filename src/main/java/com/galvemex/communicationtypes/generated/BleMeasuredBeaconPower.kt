package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BleMeasuredBeaconPower(
	val power: Byte) : StructureType
{
	// Kept out of kotlinx serialization, so only power is encoded there. This wrapper is used for
	// the binary form.
	@Transient
	private val _power = SInt8(value = (this.power))
	
	companion object {
		// One signed byte per element. The array reader uses this to slice its input.
		const val SERIALIZED_BYTE_COUNT = 1
		
		/**
		* Deserializes StructureType from a byte array.
		*	
		* @param bytes Serialized bytes to deserialize BleMeasuredBeaconPower.
		* @param byteOrder Serialized byte order of the BleMeasuredBeaconPower.
		* @returns BleMeasuredBeaconPower deserialized from the bytes.
		*/
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BleMeasuredBeaconPower {
			val byteStream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
			// A single byte reads the same in either byte order.
			val power = SInt8.deserializeFrom(stream = byteStream)
			return BleMeasuredBeaconPower(power = (power.get()))
		}
		
		/**
		* This function will deserialize an array of BleMeasuredBeaconPower from a byte array.
		*	
		* @param bytes The bytes to deserialize from.
		* @param count The amount of elements to deserialize from the byte array.
		* @param byteOrder byteOrder Serialized byte order of the BleMeasuredBeaconPower.
		* @returns the array of BleMeasuredBeaconPower that was deserialized from the array of bytes.
		*/
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BleMeasuredBeaconPower> {
			val list = arrayListOf<BleMeasuredBeaconPower>()
			val byteStream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
			// A count of 0 gives an empty range and an empty array. Each pass takes one byte, so
			// count 3 reads bytes 0 to 2.
			for (i in IntRange(start = 0, endInclusive = (count - 1))) {
				list.add(
				BleMeasuredBeaconPower.deserializeFrom(
				bytes = (byteStream.getBytes(sizeBytes = BleMeasuredBeaconPower.SERIALIZED_BYTE_COUNT)),
				byteOrder = (byteOrder)))
			}
			return list.toTypedArray()
		}
		
	}
	
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = (byteOrder))
		stream.serialize(type = (this._power))
		return stream.bytes
	}
	
}
