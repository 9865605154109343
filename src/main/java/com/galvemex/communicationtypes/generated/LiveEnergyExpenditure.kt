/*
 * Holds three integer readings as a fixed six-byte record and converts it to and from bytes. Each
 * value is wrapped in a UInt16 at construction. serialize writes the wrapped values through a
 * StreamSerializableStream, and deserializeFrom reads them back in the same order, so the two must
 * stay in step. deserializeArrayFrom cuts a buffer into count record-sized slices and decodes each
 * one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LiveEnergyExpenditure(
    public val normal: Int,
    public val exerciseMinutesAutomatic: Int,
    public val exerciseMinutesManual: Int,
) : StructureType {
    @Transient
    private val _normal: UInt16 = UInt16(normal)

    @Transient
    private val _exerciseMinutesAutomatic: UInt16 = UInt16(exerciseMinutesAutomatic)

    @Transient
    private val _exerciseMinutesManual: UInt16 = UInt16(exerciseMinutesManual)

    /**
     * The write order is normal, then automatic, then manual. Changing it without changing
     * deserializeFrom breaks round trips.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_normal)
            serialize(_exerciseMinutesAutomatic)
            serialize(_exerciseMinutesManual)
        }.getBytes()

    public companion object {
        // Each UInt16 field takes 2 bytes, so 2 + 2 + 2 = 6 bytes per record.
        public const val SERIALIZED_BYTE_COUNT: Int = 2 +               // normal (UInt16)
                2 +               // exerciseMinutesAutomatic (UInt16)
                2 +               // exerciseMinutesManual (UInt16)
                0
        // For example, a count of 3 reads 18 bytes from the start of bytes, and a count of 0
        // returns an empty array.
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<LiveEnergyExpenditure> {
            val result = ArrayList<LiveEnergyExpenditure>()
            val fixedSizeStream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each slice is exactly one record wide, so every deserializeFrom call gets only
                // its own six bytes.
                val structureBytes = fixedSizeStream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(structureBytes, byteOrder))
            }
            return result.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): LiveEnergyExpenditure {
            val fixedSizeStream = StreamSerializableStream(bytes, byteOrder)
            val normal = UInt16.deserializeFrom(fixedSizeStream).get()
            val exerciseMinutesAutomatic = UInt16.deserializeFrom(fixedSizeStream).get()
            val exerciseMinutesManual = UInt16.deserializeFrom(fixedSizeStream).get()
            return LiveEnergyExpenditure(normal, exerciseMinutesAutomatic, exerciseMinutesManual)
        }
    }
}
