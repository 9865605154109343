/*
 * Wraps one AttachedPowerSource so it can be written to and read from a byte stream as an Enum8 in
 * the caller's byte order. Serializing writes the cached Enum8 into a fresh
 * StreamSerializableStream and returns its bytes. Deserializing runs the reverse path through
 * Enum8 and AttachedPowerSource.createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

//
// Attached Power Source
//
@Serializable()
data class AttachedPowerSourceBox(public val attachedPowerSource: AttachedPowerSource) : StructureType {
	/**
	 * Built once at construction from the enum's code and left out of kotlinx serialization, so
	 * only attachedPowerSource appears there.
	 */
	@Transient
	private val _attachedPowerSource: Enum8 = Enum8(attachedPowerSource.value)
	
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		return StreamSerializableStream(byteOrder = byteOrder).also { stream -> stream.serialize(_attachedPowerSource) }.bytes
	}
	
	companion object {
		public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AttachedPowerSourceBox {
			val stream = StreamSerializableStream(bytes, byteOrder)
			// An unknown code such as 5 makes createFromValue throw instead of yielding a box.
			val attachedPowerSource: AttachedPowerSource = AttachedPowerSource.createFromValue(Enum8.deserializeFrom(stream).get())
			return AttachedPowerSourceBox(attachedPowerSource)
		}
		
		public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AttachedPowerSourceBox> {
			val list = ArrayList<AttachedPowerSourceBox>()
			val stream = StreamSerializableStream(bytes, byteOrder)
			// Each pass takes the next SERIALIZED_BYTE_COUNT bytes and decodes them as one box, so
			// a count of 3 reads 3 bytes.
			repeat(count) {
				list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return list.toTypedArray()
		}
		
		public const val SERIALIZED_BYTE_COUNT: Int = 1
	}
}
