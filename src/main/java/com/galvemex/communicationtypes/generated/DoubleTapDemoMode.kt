/*
 * Converts one demo-mode flag to and from its one-byte wire form. serialize wraps the flag in a
 * Bool8 and writes it into a stream built with the caller's byte order. deserializeFrom reads a
 * Bool8 back into a new instance. deserializeArrayFrom splits a buffer into fixed-size pieces and
 * decodes each piece alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Enable/disable double tap demo mode. */
@Serializable
data class DoubleTapDemoMode(
    /** Indicates if demo mode is enabled. */
    val demoModeEnable: Boolean
) : StructureType {

    /**
     * Transient keeps this wrapper out of kotlinx serialization; only serialize uses it.
     */
    @Transient
    private val _demoModeEnable = Bool8(demoModeEnable)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).also { x ->
        x.serialize(_demoModeEnable)
    }.getBytes()

    companion object {
        /** Deserialize [DoubleTapDemoMode]. */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) = StreamSerializableStream(bytes, byteOrder).let { x ->
            DoubleTapDemoMode(
                demoModeEnable = Bool8.deserializeFrom(x).get()
            )
        }

        /** Deserialize multiple [DoubleTapDemoMode]. */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DoubleTapDemoMode> {
            val list = ArrayList<DoubleTapDemoMode>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass asks the one shared stream for SERIALIZED_BYTE_COUNT bytes, so a count
                // of 3 requests 3 bytes in total, and a count of zero returns an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        // Array decoding steps by this size, so it must match the width Bool8 writes.
        const val SERIALIZED_BYTE_COUNT = 1

    }
}
