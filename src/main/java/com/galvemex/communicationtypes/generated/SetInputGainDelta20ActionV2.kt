/*
 * Pairs a nested InputGainDelta20V2 structure with the situation key it applies to, laid out as
 * one record: the nested structure's serialized bytes followed by one key byte. deserializeFrom
 * cuts exactly InputGainDelta20V2.SERIALIZED_BYTE_COUNT bytes for the nested part before reading
 * the key. The size of this record therefore follows that constant.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Sets the V2 input gain deltas (soft/loud gain and input, Q8.3) of one situation.
 */
@Serializable
data class SetInputGainDelta20ActionV2(
    val inputGainDelta20: InputGainDelta20V2,
    val situationForeignKey: ForeignKey,
) : StructureType {

    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The 120 gain delta bytes first, then the key, as deserializeFrom reads them.
        stream.put(inputGainDelta20.serialize(byteOrder))
        stream.serialize(_situationForeignKey)
        return stream.getBytes()
    }

    companion object {
        /**
         * InputGainDelta20V2 (120 bytes) plus the 1-byte situation key.
         */
        const val SERIALIZED_BYTE_COUNT: Int = InputGainDelta20V2.SERIALIZED_BYTE_COUNT + 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetInputGainDelta20ActionV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The nested slice is decoded in its own stream. Taking exactly its byte count leaves
            // the outer stream positioned at the key byte.
            val inputGainDelta20 = InputGainDelta20V2.deserializeFrom(stream.getBytes(InputGainDelta20V2.SERIALIZED_BYTE_COUNT), byteOrder)
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            return SetInputGainDelta20ActionV2(inputGainDelta20, situationForeignKey)
        }

        /**
         * The record stride is SERIALIZED_BYTE_COUNT, one byte more than the nested size, so count
         * = 2 spans twice that stride; count 0 yields an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetInputGainDelta20ActionV2> {
            val list = ArrayList<SetInputGainDelta20ActionV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
