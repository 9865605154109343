package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Information about of the usage of a data logging slot
 *
 * This structure holds deserialized counterparts of wrapped objects.
 * The external wrapped values are held in the non-private constructor params
 * The internal pointing to the deserialized values are held in _underscored private vals, which is why they're marked as @Transient
 */
@Serializable
data class DataLoggingSlotUsage(
    val situationForeignKey: ForeignKey,
    // Foreign key value of the situation
    val scenarioContextForeignKey: ForeignKey,
    // Foreign key value of the scenario context
    val secondsOfOperationSinceLastLoggingReset: Long,
    // Number of seconds of operation since last logging reset
) : StructureType {

    /**
     * Wire values are derived once at construction and kept out of kotlinx serialization, since
     * they duplicate the public params.
     */
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue
    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue
    @Transient
    private val _secondsOfOperationSinceLastLoggingReset: UInt32 = UInt32(secondsOfOperationSinceLastLoggingReset)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Fields are written in the same order deserializeFrom reads them, so reordering either
        // side breaks round-tripping.
        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_secondsOfOperationSinceLastLoggingReset)

        return stream.getBytes()
    }

    companion object {

        /**
         * Defaults to little-endian, while serialize has no default, so callers must pass the same
         * order on both sides.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val secondsOfOperationSinceLastLoggingReset = UInt32.deserializeFrom(stream).get()

            return DataLoggingSlotUsage(situationForeignKey, scenarioContextForeignKey, secondsOfOperationSinceLastLoggingReset)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotUsage> {
            val resultArrayList: ArrayList<DataLoggingSlotUsage> = ArrayList()
            val arrayStream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each record is cut out as a fixed SERIALIZED_BYTE_COUNT block, so record k
                // starts at byte 6 * k.
                resultArrayList.add(deserializeFrom(arrayStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return resultArrayList.toTypedArray()
        }

        /**
         * 1 byte per foreign key plus 4 bytes for the seconds counter: 1 + 1 + 4 = 6. Update this
         * when fields change.
         */
        const val SERIALIZED_BYTE_COUNT = 6
    }
}
