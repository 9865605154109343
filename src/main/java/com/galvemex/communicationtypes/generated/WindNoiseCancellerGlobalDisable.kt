/*
 * Holds one on/off flag and converts it to and from its byte form by way of a Bool8 wrapper and
 * StreamSerializableStream. serialize writes the wrapped flag to a new stream, and deserializeFrom
 * reads one Bool8 back. deserializeArrayFrom walks a buffer in fixed chunks of
 * SERIALIZED_BYTE_COUNT bytes, decoding one record per chunk.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WindNoiseCancellerGlobalDisable(
    val isDisabled: Boolean
) : StructureType {
    companion object {
        /**
         * This is the width of one record, and deserializeArrayFrom advances by this many bytes
         * per element, so it must match what Bool8 consumes.
         */
        internal const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<WindNoiseCancellerGlobalDisable> {
            val result = mutableListOf<WindNoiseCancellerGlobalDisable>()
            val inputStream = StreamSerializableStream(bytes, byteOrder)

            for(index in 0 until count)
                // Each pass asks the one shared stream for the next chunk, so a count of 3 decodes
                // three separate records in order.
                result.add(deserializeFrom(inputStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))

            return result.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): WindNoiseCancellerGlobalDisable {
            val inputStream = StreamSerializableStream(bytes, byteOrder)
    
            val _isDisabled = Bool8.deserializeFrom(inputStream)
            return WindNoiseCancellerGlobalDisable(
                isDisabled = _isDisabled.get()
            )
        }
    }

    @Transient
    private val _isDisabled = Bool8(this.isDisabled)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val outputStream = StreamSerializableStream(byteOrder = byteOrder)
        outputStream.serialize(_isDisabled)
        return outputStream.bytes
    }
}
