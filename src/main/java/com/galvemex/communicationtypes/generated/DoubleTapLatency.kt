/*
 * Converts a double-tap latency value and its counter to and from a flat byte array. serialize
 * writes the latency as a UInt16 and then the counter as a UInt32, in the given byte order.
 * deserializeFrom reads the fields back in that same order. deserializeArrayFrom splits a buffer
 * into fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DoubleTapLatency(
    val doubleTapLatency: Int,
    val doubleTapCounter: Long,
): StructureType {
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		// Write order fixes the wire layout, and deserializeFrom reads in the same order, so
		// reordering these lines breaks the round trip.
		stream.serialize(_doubleTapLatency)
		stream.serialize(_doubleTapCounter)
		return stream.getBytes()
	}

	companion object {
		/**
		 * This is the stride used by deserializeArrayFrom, so it must equal the bytes serialize
		 * emits.
		 */
		const val SERIALIZED_BYTE_COUNT = 6

		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DoubleTapLatency> =
			ArrayList<DoubleTapLatency>()
				.also { list ->
					val inputStream = StreamSerializableStream(bytes, byteOrder)
					// With count 3, this reads three consecutive 6-byte slices, 18 bytes in all.
					repeat(count) {
						val element = deserializeFrom(inputStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
						list.add(element)
					}
				}
				.toTypedArray()

		/**
		 * Defaults to little-endian, so the caller must pass the order the bytes were written
		 * with.
		 */
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DoubleTapLatency =
			StreamSerializableStream(bytes, byteOrder).let { inputStream ->
				DoubleTapLatency(
					doubleTapLatency = UInt16.deserializeFrom(inputStream).get(),
					doubleTapCounter = UInt32.deserializeFrom(inputStream).get(),
				)
			}
	}

	/**
	 * These fields are marked transient, so kotlinx.serialization skips the wrappers and encodes
	 * only the two constructor fields.
	 */
	@Transient
	private val _doubleTapLatency: UInt16 = UInt16(doubleTapLatency)
	
	@Transient
	private val _doubleTapCounter: UInt32 = UInt32(doubleTapCounter)
}
