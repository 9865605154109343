/*
 * Models a logging record made of two foreign keys and a seconds counter, and converts it to and
 * from a fixed 6-byte binary form. deserializeFrom reads the fields in declaration order from one
 * stream. deserializeArrayFrom cuts consecutive 6-byte slices from a shared stream and decodes
 * each slice on its own. serialize writes precomputed wire-typed copies of the fields in that same
 * order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingSlotTmicUsage(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
    val secondsOfTMicOperationSinceLastLoggingReset: Long
) : StructureType {
    companion object {
        /**
         * 6 = 1 + 1 + 4, the sizes of the two UInt8 keys and the UInt32 counter; if it differs
         * from them, array slicing falls out of step.
         */
        const val SERIALIZED_BYTE_COUNT = 6

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotTmicUsage> {
            val result = ArrayList<DataLoggingSlotTmicUsage>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                // For example, a count of 3 reads bytes 0–17, and a count of 0 returns an empty
                // array.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotTmicUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Kotlin evaluates arguments left to right, so the reads happen in wire order.
            return DataLoggingSlotTmicUsage(
                ForeignKey(UInt8.deserializeFrom(stream)),
                ForeignKey(UInt8.deserializeFrom(stream)),
                UInt32.deserializeFrom(stream).get()
            )
        }
    }

    /**
     * These wire-typed copies are built once at construction and kept out of kotlinx
     * serialization.
     */
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue
    @Transient
    private val _scenarioContextForeignKey = scenarioContextForeignKey.rawValue
    @Transient
    private val _secondsOfTMicOperationSinceLastLoggingReset = UInt32(secondsOfTMicOperationSinceLastLoggingReset)

    // Wire layout: UInt8 situation key, UInt8 scenario context key, UInt32 seconds.
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_secondsOfTMicOperationSinceLastLoggingReset)

        return stream.getBytes()
    }
}
