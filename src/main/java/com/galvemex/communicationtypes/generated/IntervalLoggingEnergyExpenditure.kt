/*
 * Converts an energy-expenditure record of four integer fields to and from binary. serialize
 * writes the fields through a StreamSerializableStream in a fixed order, and deserializeFrom reads
 * them back in that same order, so the two must change together. deserializeArrayFrom splits a
 * buffer into fixed-size records and hands each one to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingEnergyExpenditure(val normal: Int, val exerciseMinutesAutomatic: Int, val exerciseMinutesManual: Int, val basalMetabolicRate: Int): StructureType {
    /**
     * Transient keeps these wrapped copies out of kotlinx serialization, so only the four Int
     * properties appear there.
     */
    @Transient
    private val _normal = UInt16(normal)
    @Transient
    private val _exerciseMinutesAutomatic = UInt16(exerciseMinutesAutomatic)
    @Transient
    private val _exerciseMinutesManual = UInt16(exerciseMinutesManual)
    @Transient
    private val _basalMetabolicRate = UInt16(basalMetabolicRate)

    /**
     * The field order here defines the binary layout that deserializeFrom relies on.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_normal)
        stream.serialize(_exerciseMinutesAutomatic)
        stream.serialize(_exerciseMinutesManual)
        stream.serialize(_basalMetabolicRate)
        return stream.getBytes()
    }

    companion object {
        /**
         * Byte length of one record, which deserializeArrayFrom uses to slice each record.
         */
        const val SERIALIZED_BYTE_COUNT = 8;

        fun deserializeFrom(bytes: Array<Byte>,
                            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingEnergyExpenditure {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Kotlin evaluates arguments left to right, so each read takes the next field in the
            // order serialize wrote them.
            return IntervalLoggingEnergyExpenditure(
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int,
                                 byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingEnergyExpenditure> {
            val list = ArrayList<IntervalLoggingEnergyExpenditure>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 0 the loop is skipped and an empty array is returned, while count 3
            // consumes 24 bytes.
            for (i in 0..<count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
