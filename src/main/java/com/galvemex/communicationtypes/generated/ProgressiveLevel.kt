/*
 * Wraps one signed byte step value as a one-byte structure that converts to and from raw bytes.
 * Each instance keeps the value both as the public property and as an SInt8 wrapper, which
 * serialize writes out. The companion rebuilds instances, one record or several in a row, from a
 * shared stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProgressiveLevel(
    val currentStep: Byte
) : StructureType {

    /**
     * Marked transient so kotlinx serialization emits only currentStep, not this duplicate
     * wrapper.
     */
    @Transient
    private val _currentStep = SInt8(currentStep)

    companion object {
        // Must equal the bytes serialize writes, since deserializeArrayFrom slices each record by
        // this count.
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgressiveLevel {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return ProgressiveLevel(
                currentStep = SInt8.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgressiveLevel> {
            val list = ArrayList<ProgressiveLevel>()
            // Reads consecutive fixed-size records from a single shared stream
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 3, bytes 0, 1 and 2 are decoded in turn.
            for (i in 0 until count) {
                list.add(
                    deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )
                )
            }
            return list.toTypedArray()
        }

    }


    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_currentStep)

        return stream.getBytes()
    }
}
