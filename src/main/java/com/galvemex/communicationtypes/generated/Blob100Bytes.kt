/*
 * Holds a fixed record of 100 unsigned byte values stored as Shorts, encoding it to bytes and
 * decoding it back. Decoding reads the values through UInt8 from a StreamSerializableStream.
 * Encoding wraps each Short in UInt8 once at construction and writes them through a fresh stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Blob100Bytes(val blob: Array<Short>) : StructureType {
	companion object {
		const val BLOB_COUNT = 100
		/**
		 * Each value takes one byte, so this equals BLOB_COUNT, which is 100.
		 */
		const val SERIALIZED_BYTE_COUNT = BLOB_COUNT
		
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
			Array<Blob100Bytes> {
			val deserializedArray = mutableListOf<Blob100Bytes>()
			
			val remainingByteStream = StreamSerializableStream(bytes, byteOrder)
			
			// All count records draw from one shared stream, SERIALIZED_BYTE_COUNT bytes per
			// record; count 3 requests 300 bytes, and count 0 returns an empty array.
			for (arrayIndex in 0 until count) {
				deserializedArray.add(
					deserializeFrom(remainingByteStream.getBytes(Blob100Bytes.SERIALIZED_BYTE_COUNT),
						byteOrder = byteOrder))
			}
			
			return deserializedArray.toTypedArray()
		}
		
		
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Blob100Bytes {
			val deserializationStream =
				StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
			
			// Reads exactly BLOB_COUNT values, and get() unwraps them into the Short array that
			// the constructor takes.
			val blobDeserialized = UInt8.deserializeArrayFrom(deserializationStream,
				com.galvemex.communicationtypes.generated.Blob100Bytes.Companion.BLOB_COUNT).get()
			
			return Blob100Bytes(blob = blobDeserialized)
		}
	}
	
	/**
	 * Excluded from kotlinx serialization and built once from blob, so later writes into the blob
	 * array are not seen by serialize.
	 */
	@Transient
	private val _blob = blob.map { UInt8(it) }.toTypedArray()
	
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serializeArray(_blob as Array<StreamSerializable>, BLOB_COUNT)
		return stream.bytes
	}
	
	// Arrays are compared by content
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		
		other as Blob100Bytes
		
		if (!blob.contentEquals(other.blob)) return false
		return true
	}
	
	override fun hashCode(): Int {
		return blob.contentHashCode()
	}
}
