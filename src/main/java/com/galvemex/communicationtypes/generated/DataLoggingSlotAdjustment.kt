/*
 * Encodes one data logging slot's adjustment count, together with the two foreign keys that
 * identify the slot, as a 5-byte record. Each typed value exposes its wire wrapper through
 * rawValue, and the private fields capture it at construction. serialize writes key, key, count,
 * and deserializeFrom wraps the raw reads back into ForeignKey and DataLoggingAdjustment in that
 * same order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.DataLoggingAdjustment
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * User adjustments logged for one data logging slot (situation and scenario context).
 */
@Serializable
data class DataLoggingSlotAdjustment(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
    val numberOfUserAdjustments: DataLoggingAdjustment,
) : StructureType {

    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    /**
     * The adjustment count travels as a 3-byte UInt24, which brings the record to 5 bytes.
     */
    @Transient
    private val _numberOfUserAdjustments: UInt24 = numberOfUserAdjustments.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Situation key, then scenario context key, then count; deserializeFrom reads exactly this
        // order, and swapping the two keys here would silently exchange them on decode.
        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_numberOfUserAdjustments)
        return stream.getBytes()
    }

    companion object {
        /**
         * 1 + 1 foreign key bytes plus the 3-byte UQ16.8 adjustment count.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 5

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotAdjustment {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val numberOfUserAdjustments = DataLoggingAdjustment(UInt24.deserializeFrom(stream))
            return DataLoggingSlotAdjustment(situationForeignKey, scenarioContextForeignKey, numberOfUserAdjustments)
        }

        /**
         * Records sit back to back at 5-byte steps, so count = 2 reads bytes 0–4 and then 5–9. A
         * stream shared across the loop supplies each slice.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotAdjustment> {
            val list = ArrayList<DataLoggingSlotAdjustment>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
