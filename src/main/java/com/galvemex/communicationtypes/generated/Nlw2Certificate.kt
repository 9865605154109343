/*
 * Holds a fixed-length certificate of 139 byte-sized values, stored as Shorts, and converts it to
 * and from bytes through StreamSerializableStream. Serialization writes an unsigned UInt8 view of
 * the values, built when the object is constructed. Deserialization reads 139 UInt8 values and
 * turns them back into Shorts with the imported get extension. An array of certificates is read by
 * taking consecutive 139-byte chunks from one stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Arrays

@Serializable
data class Nlw2Certificate(
	val nlw2Certificate: Array<Short>
) : StructureType {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Nlw2Certificate

		// Contents are compared element by element, not by array reference.
		if (!Arrays.equals(nlw2Certificate, other.nlw2Certificate)) return false

		return true
	}

	override fun hashCode(): Int {
		return Arrays.hashCode(nlw2Certificate)
	}
	
	override fun serialize(byteOrder: ByteOrder): Array<Byte>  { 
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		with(stream) {
		// The UInt8 view is written, not the Short array, using the fixed element count.
		serializeArray(_nlw2Certificate, NLW2_CERTIFICATE_COUNT)
		}
		return stream.getBytes()
	}
	
	override fun toString(): String {
		return "Nlw2Certificate(nlw2Certificate=${java.util.Arrays.toString(nlw2Certificate)})"
	}
	
	companion object {
		const val NLW2_CERTIFICATE_COUNT = 139
		/**
		 * Each UInt8 element takes one byte, so the byte size equals the element count.
		 */
		const val SERIALIZED_BYTE_COUNT = 139

		/**
		 * Byte order defaults to little-endian. It cannot change single-byte values.
		 */
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Nlw2Certificate {
			val stream = StreamSerializableStream(bytes, byteOrder)
			with(stream) {
				val nlw2Certificate = UInt8.deserializeArrayFrom(stream, NLW2_CERTIFICATE_COUNT).get()
				return Nlw2Certificate(nlw2Certificate)
			}
		}
		
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Nlw2Certificate> {
			val list = ArrayList<Nlw2Certificate>()
			val stream = StreamSerializableStream(bytes, byteOrder)

			for (i in 0.until(count)) {
				// Each pass takes the next 139 bytes and parses them in a fresh stream. For a
				// count of 3, that means bytes 0–138, 139–277 and 278–416.
				list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return list.toTypedArray()
		}
		
	}

	// Unsigned view of the certificate bytes used for stream serialization
	@Transient
	private val _nlw2Certificate = nlw2Certificate.map { UInt8(it) }.toTypedArray()
	

}
