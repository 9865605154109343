/*
 * Converts a single boolean enable flag to and from its byte form. The public Boolean is wrapped
 * in a Bool8 at construction, and serialize writes that wrapper through a StreamSerializableStream
 * in the requested byte order. The companion object reads one value back, or reads a run of
 * records by taking SERIALIZED_BYTE_COUNT bytes per element from a shared stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BinauralBeamformerEnable(
    val enabled: Boolean
) : StructureType {
    // Wire representation of the flag; not part of the serial form
    @Transient
    private val _enabled = Bool8(enabled)

    /**
     * Each call writes into a new stream, so no buffer is shared between calls.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder)
            .also { it.serialize(_enabled) }
            .getBytes()
    }

    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BinauralBeamformerEnable {
            val buffer = StreamSerializableStream(bytes, byteOrder)
            return BinauralBeamformerEnable(
                enabled = Bool8.deserializeFrom(buffer).get()
            )
        }

        /**
         * Elements are read in order from one stream, and each chunk is decoded separately. For
         * example, count 3 decodes chunks 0, 1 and 2 of SERIALIZED_BYTE_COUNT bytes each, while a
         * count of zero or less returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BinauralBeamformerEnable> {
            return ArrayList<BinauralBeamformerEnable>()
                .also { structList ->
                    val buffer = StreamSerializableStream(bytes, byteOrder)
                    var index = 0
                    while (index < count) {
                        structList.add(
                            deserializeFrom(
                                buffer.getBytes(
                                    BinauralBeamformerEnable.SERIALIZED_BYTE_COUNT
                                ),
                                byteOrder
                            )
                        )
                        index += 1
                    }
                }
                .toTypedArray()
        }

        /**
         * Chunk size that deserializeArrayFrom takes from the stream for each element.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1
    }
}
