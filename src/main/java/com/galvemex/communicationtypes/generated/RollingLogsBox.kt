/*
 * Wraps one RollingLogs value so it can travel both through kotlinx serialization (via
 * RollingLogsSerializer) and as a fixed-size binary record. The binary path uses the transient
 * _logs wrapper: serialize writes it into a fresh StreamSerializableStream, and deserializeFrom
 * reads an Enum32 back and rebuilds RollingLogs from its value.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RollingLogsBox(@Serializable(with = RollingLogsSerializer::class) val logs: RollingLogs) : StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_logs)
        return stream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 4
        /**
         * Byte order defaults to little-endian here but serialize has no default, so both sides
         * need the same order for a round trip.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RollingLogsBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return RollingLogsBox(RollingLogs.createFromValue(Enum32.deserializeFrom(stream).get()))
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<RollingLogsBox> {
            val result = ArrayList<RollingLogsBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so count 3 consumes 12 bytes;
            // count 0 returns an empty array.
            for (ignored in 0 until count) {
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(elementBytes, byteOrder))
            }
            return result.toTypedArray()
        }
    }

    override fun toString() = "RollingLogsBox(logs=$logs)"

    @Transient
    private val _logs = Enum32(logs.value)
}
