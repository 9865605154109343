/*
 * Converts a record of three 16-bit values to and from bytes. serialize writes normal, automatic
 * and manual exercise minutes, in that order, as UInt16 values through a StreamSerializableStream.
 * deserializeFrom reads them back in the same order, so both sides must keep the same field order.
 * deserializeArrayFrom cuts the input into fixed-size chunks and decodes each one. The UInt16
 * wrappers are built once, when the object is constructed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsagePeriodsEnergyExpenditure(
    val normal: Int,
    val exerciseMinutesAutomatic: Int,
    val exerciseMinutesManual: Int,
) : StructureType {
    /**
     * Transient keeps these derived wrappers out of kotlinx serialization, which sees only the
     * three Int properties.
     */
    @Transient
    private val _normal: UInt16 = UInt16(normal)

    @Transient
    private val _exerciseMinutesAutomatic: UInt16 = UInt16(exerciseMinutesAutomatic)

    @Transient
    private val _exerciseMinutesManual: UInt16 = UInt16(exerciseMinutesManual)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val buffer = StreamSerializableStream(byteOrder = byteOrder)
        buffer.serialize(this._normal)
        buffer.serialize(this._exerciseMinutesAutomatic)
        buffer.serialize(this._exerciseMinutesManual)

        return buffer.getBytes()
    }

    companion object {
        /**
         * Two bytes per UInt16 field. deserializeArrayFrom uses this as its stride, so it must
         * change whenever a field is added or removed.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2 + 2 + 2

        /**
         * The default byte order is little-endian, so callers must pass the writer's order when it
         * differs.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriodsEnergyExpenditure {
            var streamable = StreamSerializableStream(bytes, byteOrder)

            val normal = UInt16.deserializeFrom(streamable).get()
            val exerciseMinutesAutomatic = UInt16.deserializeFrom(streamable).get()
            val exerciseMinutesManual = UInt16.deserializeFrom(streamable).get()

            return UsagePeriodsEnergyExpenditure(normal, exerciseMinutesAutomatic, exerciseMinutesManual)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsagePeriodsEnergyExpenditure> {
            var deserializedStructs = mutableListOf<UsagePeriodsEnergyExpenditure>()
            var streamable = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each record gets its own six-byte slice. With a count of 3, bytes 0–5, 6–11 and
                // 12–17 are decoded in turn.
                val structBytes = streamable.getBytes(UsagePeriodsEnergyExpenditure.SERIALIZED_BYTE_COUNT)
                val struct = UsagePeriodsEnergyExpenditure.deserializeFrom(structBytes, byteOrder)
                deserializedStructs.add(struct)
            }

            return deserializedStructs.toTypedArray()
        }
    }
}
