/*
 * Converts a heart rate stream start action to and from raw bytes. The timeout is kept as an Int
 * for callers and as a UInt16 wrapper, which serialize writes into a stream in the requested byte
 * order. deserializeFrom reverses this, and deserializeArrayFrom decodes a run of back-to-back
 * fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Defines an action to start a heart rate stream.
 */
@Serializable
public data class HeartRateStreamStartAction(
    /**
     * Stream timeout, serialized as an unsigned 16-bit value.
     */
    val timeout: Int
) : StructureType {

    /**
     * Built once from timeout when the object is created and left out of kotlinx serialization, so
     * only timeout appears in that form.
     */
    @Transient
    private val _timeout = UInt16(timeout)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_timeout)
        return stream.bytes
    }

    public companion object {

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): HeartRateStreamStartAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val timeout = UInt16.deserializeFrom(stream).get()
            return HeartRateStreamStartAction(timeout)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HeartRateStreamStartAction> {
            val array = ArrayList<HeartRateStreamStartAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // with count 3 the records come from bytes 0–1, 2–3 and 4–5.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }

        public const val SERIALIZED_BYTE_COUNT = 2
    }
}
