/*
 * Wraps a TMicSignalStatus value so it can be moved to and from raw bytes. serialize writes the
 * precomputed Enum8 through a StreamSerializableStream in the requested byte order.
 * deserializeFrom reverses this: it reads an Enum8 and maps its value back with createFromValue.
 * deserializeArrayFrom walks a buffer record by record, handing each slice to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal data class TMicSignalStatusBox(
    val detection: TMicSignalStatus
) : StructureType {

    // Wire representation of [detection]; not part of the serialized form
    @Transient
    private val _detection = Enum8(detection.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_detection)
        return stream.getBytes()
    }

    companion object {

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TMicSignalStatusBox> {
            val list = ArrayList<TMicSignalStatusBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0..<count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // records are read back to back. For example, count = 3 consumes bytes 0, 1 and 2,
                // and anything past count records is ignored.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TMicSignalStatusBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val detectionid = Enum8.deserializeFrom(stream)
            val detection = TMicSignalStatus.createFromValue(detectionid.get())
            return TMicSignalStatusBox(
                detection = detection,
            )
        }

        /**
         * deserializeArrayFrom uses this as the size of each record slice, so it must equal the
         * width that deserializeFrom reads.
         */
        internal const val SERIALIZED_BYTE_COUNT = 1
    }
}
