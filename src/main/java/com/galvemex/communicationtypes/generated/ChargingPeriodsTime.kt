/*
 * Holds one charging period record and converts it to and from an 11-byte wire form. The
 * constructor wraps each value in a fixed-width wire type. serialize writes those wrappers in
 * declaration order, and the companion reads them back in the same order. Field order, widths and
 * SERIALIZED_BYTE_COUNT must therefore change together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ChargingPeriodsTime(
	public val bootCycleId: Long,
	public val startTime: Int,
	public val duration: Int,
	public val state: ChargingState
) : StructureType {
	@Transient private val _bootCycleId: UInt32 = UInt32(this.bootCycleId)
	@Transient private val _startTime: UInt24 = UInt24(this.startTime)
	@Transient private val _duration: UInt24 = UInt24(this.duration)
	@Transient private val _state: Enum8 = Enum8(this.state.value)

	public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(this._bootCycleId)
		stream.serialize(this._startTime)
		stream.serialize(this._duration)
		stream.serialize(this._state)

		return stream.getBytes()
	}

	public companion object {
		/**
		 * Reads the fields in exactly the order serialize writes them. The state byte is turned
		 * back into a ChargingState through createFromValue.
		 */
		public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ChargingPeriodsTime {
			val stream = StreamSerializableStream(bytes, byteOrder)
			val bootCycleId = UInt32.deserializeFrom(stream).get()
			val startTime = UInt24.deserializeFrom(stream).get()
			val duration = UInt24.deserializeFrom(stream).get()
			val state = ChargingState.createFromValue(Enum8.deserializeFrom(stream).get())

			return ChargingPeriodsTime(bootCycleId, startTime, duration, state)
		}

		public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ChargingPeriodsTime> {
			val deserialized = ArrayList<ChargingPeriodsTime>()
			val stream = StreamSerializableStream(bytes, byteOrder)

			// Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the one shared stream. For
			// example, count 3 consumes 33 bytes as three 11-byte records.
			for (i in 0 until count) {
				deserialized.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}

			return deserialized.toTypedArray()
		}

		/**
		 * 4 + 3 + 3 + 1 = 11, the widths of UInt32, two UInt24 and Enum8.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 4 + 3 + 3 + 1
	}
}
