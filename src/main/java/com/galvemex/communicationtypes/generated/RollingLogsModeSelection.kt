/*
 * Pairs a RollingLogs value with a RollingLogsState mode and converts them to and from a binary
 * record of SERIALIZED_BYTE_COUNT bytes. serialize writes the transient Enum32 and Enum8 wrappers
 * into one stream. deserializeFrom reads them back in that same order and rebuilds both fields
 * through their createFromValue factories.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum32
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RollingLogsModeSelection(
    @Serializable(with = RollingLogsSerializer::class) val logs: RollingLogs,
    val mode: RollingLogsState
) : StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // logs must be written before mode because deserializeFrom reads the Enum32 first;
        // changing the order on only one side would misalign both fields.
        stream.serialize(_logs)
        stream.serialize(_mode)
        return stream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 5

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): RollingLogsModeSelection {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return RollingLogsModeSelection(
                RollingLogs.createFromValue(Enum32.deserializeFrom(stream).get()),
                RollingLogsState.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<RollingLogsModeSelection> {
            val result = ArrayList<RollingLogsModeSelection>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With SERIALIZED_BYTE_COUNT of 5, count 2 takes bytes 0–4 for the first element and
            // 5–9 for the second, and each slice is parsed on its own stream.
            for (ignored in 0 until count) {
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(elementBytes, byteOrder))
            }
            return result.toTypedArray()
        }
    }

    override fun toString() = "RollingLogsModeSelection(" +
            "logs=$logs, " +
            "mode=$mode)"

    @Transient
    private val _logs = Enum32(logs.value)
    @Transient
    private val _mode = Enum8(mode.value)
}
