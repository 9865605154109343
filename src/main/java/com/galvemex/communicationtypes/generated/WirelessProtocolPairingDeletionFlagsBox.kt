/*
 * Wraps a WirelessProtocolPairingDeletionFlags value as a StructureType that converts to and from
 * bytes through StreamSerializableStream. serialize writes the value as an Enum8, and
 * deserializeFrom reads one Enum8 back and rebuilds the flags with createFromValue.
 * deserializeArrayFrom repeats that read over consecutive fixed-size slices of one input array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WirelessProtocolPairingDeletionFlagsBox(
	@Serializable(with = WirelessProtocolPairingDeletionFlagsSerializer::class)
	val wirelessProtocolPairingDeletionFlags: WirelessProtocolPairingDeletionFlags): StructureType {
	/**
	 * Excluded from kotlinx serialization, which uses the constructor property and its string
	 * serializer instead; this Enum8 copy is only what serialize writes to the binary stream.
	 */
	@Transient
	private val _wirelessProtocolPairingDeletionFlags = Enum8(wirelessProtocolPairingDeletionFlags.value)

	override fun serialize(byteOrder: ByteOrder) =
		StreamSerializableStream(byteOrder = byteOrder).apply {
			serialize(_wirelessProtocolPairingDeletionFlags)
		}.bytes

	companion object {
		/**
		 * Size of one serialized box; deserializeArrayFrom takes this many bytes per element, so a
		 * count of 3 consumes bytes 0, 1 and 2 in turn.
		 */
		const val SERIALIZED_BYTE_COUNT = 1

		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
			mutableListOf<WirelessProtocolPairingDeletionFlagsBox>().apply {
				StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder).run {
					repeat(count) {
						add(deserializeFrom(getBytes(WirelessProtocolPairingDeletionFlagsBox.SERIALIZED_BYTE_COUNT), byteOrder))
					}
				}
			}.toTypedArray()

		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): WirelessProtocolPairingDeletionFlagsBox {
			StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder).run {
				val wirelessProtocolPairingDeletionFlags = WirelessProtocolPairingDeletionFlags.createFromValue(Enum8.deserializeFrom(this).get())
				return WirelessProtocolPairingDeletionFlagsBox(
					wirelessProtocolPairingDeletionFlags = wirelessProtocolPairingDeletionFlags
				)
			}
		}
	}
}
