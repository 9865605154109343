/*
 * Encodes a single battery-state flag as a one-byte record through a Bool8 wrapper and rebuilds
 * records from bytes. serialize writes the wrapper into a fresh stream in the requested byte
 * order. deserializeFrom reads a Bool8 back and wraps its value. deserializeArrayFrom slices a
 * buffer into consecutive SERIALIZED_BYTE_COUNT chunks and hands each chunk to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateEstimate (
    public val isBatteryStateNormal: Boolean,
) : StructureType {

    // Wire representation of the flag, rebuilt from the property and not serialized itself
    @Transient
    private val _isBatteryStateNormal: Bool8 = Bool8(isBatteryStateNormal)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).also { stream ->
            stream.serialize(_isBatteryStateNormal)
        }.getBytes()
    }

    companion object {
        /**
         * Fixed size of one encoded record, used as the step when slicing an array buffer.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Reads count records from one shared stream; with count 0 the range 0..-1 is empty, so an
         * empty array results.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder =  ByteOrder.LITTLE_ENDIAN): Array<BatteryStateEstimate> {
            return ArrayList<BatteryStateEstimate>().also { list ->
                var stream = StreamSerializableStream(bytes, byteOrder)
                for (i in (0 .. count - 1)) {
                    list.add(BatteryStateEstimate.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateEstimate {
            val stream = StreamSerializableStream(bytes, byteOrder)

            var isBatteryStateNormal = Bool8.deserializeFrom(stream).get()

            var ret = BatteryStateEstimate(
                isBatteryStateNormal,
            )

            return ret
        }
    }
}
