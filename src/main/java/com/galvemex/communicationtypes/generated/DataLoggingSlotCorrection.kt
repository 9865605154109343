/*
 * Encodes one data logging slot's average step correction, together with the two foreign keys that
 * identify the slot, as a 4-byte record. The private fields take each typed value's wire wrapper
 * through rawValue at construction. serialize writes key, key, correction, and deserializeFrom
 * rebuilds ForeignKey and DataLoggingCorrection from the same sequence.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.DataLoggingCorrection
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Average step correction logged for one data logging slot (situation and scenario context).
 */
@Serializable
data class DataLoggingSlotCorrection(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
    val averageStepCorrection: DataLoggingCorrection,
) : StructureType {

    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    /**
     * The correction is a signed 2-byte SInt16. DataLoggingSlotAdjustment carries a 3-byte
     * unsigned count in the same position, so the two record types share the key layout but are
     * not interchangeable.
     */
    @Transient
    private val _averageStepCorrection: SInt16 = averageStepCorrection.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Both keys come before the correction; deserializeFrom depends on this order.
        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_averageStepCorrection)
        return stream.getBytes()
    }

    companion object {
        /**
         * 1 + 1 foreign key bytes plus the 2-byte Q5.10 correction.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotCorrection {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val averageStepCorrection = DataLoggingCorrection(SInt16.deserializeFrom(stream))
            return DataLoggingSlotCorrection(situationForeignKey, scenarioContextForeignKey, averageStepCorrection)
        }

        /**
         * Steps through the buffer at 4 bytes per record, so count = 3 covers bytes 0–11. With
         * count 0 an empty array is returned.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotCorrection> {
            val list = ArrayList<DataLoggingSlotCorrection>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
