/*
 * Holds a device's total seconds of operation and converts it to and from a fixed four-byte binary
 * form in a chosen byte order. Serializing wraps the value in a UInt32 and writes it through a
 * StreamSerializableStream. Deserializing reads one UInt32 back from a stream over the given
 * bytes. Array decoding cuts consecutive four-byte slices and decodes each one on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingDevice(
    val totalSecondsOfOperation: Long
) : StructureType {

    // Wire representation of totalSecondsOfOperation; not part of the serialized form
    @Transient
    private val _totalSecondsOfOperation = UInt32(totalSecondsOfOperation)

    /**
     * Writes only the UInt32 field, so deserializeFrom can read the output back when given the
     * same byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_totalSecondsOfOperation)
        return stream.bytes
    }

    companion object {

        /**
         * Width of one encoded record; deserializeArrayFrom uses it as the slice size, so count 3
         * reads bytes 0 to 11.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        /**
         * The default is little-endian, so callers must pass the byte order that serialize used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingDevice {

            val stream = StreamSerializableStream(bytes, byteOrder)

            val totalSecondsOfOperation = UInt32.deserializeFrom(stream).get()

            return DataLoggingDevice(
                totalSecondsOfOperation
            )
        }
        
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingDevice> {

            val result = mutableListOf<DataLoggingDevice>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each pass advances the shared stream by four bytes before decoding the slice
                // with a fresh stream.
                val serializedBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(serializedBytes, byteOrder))
            }

            return result.toTypedArray()
        }
    }
}
