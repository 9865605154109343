package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.InputGainOffsetScaling

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingAcclimatizationV2(val inputGainOffsetScaling: InputGainOffsetScaling) : StructureType {

    companion object {
        /** The number of bytes an item will occupy during serialization. */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Deserialize a byte stream into an array of UsageLoggingAcclimatizationV2 values.
         * @param bytes the bytes
         * @param count the number of items to deserialize
         * @param byteOrder the byte order
         * @return the resulting UsageLoggingAcclimatizationV2 values
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAcclimatizationV2> {
            val usageLoggingAcclimatizationV2List = ArrayList<UsageLoggingAcclimatizationV2>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero reads nothing and returns an empty array.
            repeat(count) {
                // Each item consumes exactly SERIALIZED_BYTE_COUNT bytes from the one shared
                // stream, so item i reads bytes 2i and 2i+1; a count of 3 reads the first 6 bytes.
                val usageLoggingAcclimatizationV2 = deserializeFrom(stream.getBytes(UsageLoggingAcclimatizationV2.SERIALIZED_BYTE_COUNT), byteOrder)
                usageLoggingAcclimatizationV2List.add(usageLoggingAcclimatizationV2)
            }

            return usageLoggingAcclimatizationV2List.toTypedArray()
        }

        /** Deserialize an UsageLoggingAcclimatizationV2.
         * @param bytes the bytes
         * @param byteOrder the byte order
         * @return UsageLoggingAcclimatizationV2
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAcclimatizationV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The whole layout is one signed 16-bit value in the given byte order, matching
            // SERIALIZED_BYTE_COUNT of 2.
            val inputGainOffsetScaling = InputGainOffsetScaling(SInt16.deserializeFrom(stream))
            return UsageLoggingAcclimatizationV2(
                inputGainOffsetScaling = inputGainOffsetScaling)
        }
    }

    /**
     * Kept out of kotlinx serialization, which writes only inputGainOffsetScaling; the raw value
     * cached here is what serialize() writes to the byte stream.
     */
    @Transient private val _inputGainOffsetScaling = inputGainOffsetScaling.rawValue

    /** Serializes this UsageLoggingAcclimatizationV2 to bytes.
     * @param byteOrder the byte order to serialize
     * @return the serialized bytes
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_inputGainOffsetScaling)
        return stream.getBytes()
    }
}
