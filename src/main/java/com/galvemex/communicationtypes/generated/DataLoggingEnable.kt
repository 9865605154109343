/*
 * Holds one logging on/off flag as a StructureType and converts it to and from its byte form
 * through Bool8 and StreamSerializableStream. deserializeFrom reads one Bool8 from a stream over
 * the given bytes. deserializeArrayFrom cuts consecutive fixed-size slices and decodes each one.
 * serialize writes the Bool8 built at construction into a new stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/* GENERATED FILE */

@Suppress(
    "DeprecatedCallableAddReplaceWith",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE",
    "unused",
)

@Serializable
data class DataLoggingEnable(
    val loggingEnabled: Boolean,
) : StructureType {
    companion object {
        /**
         * Used as the per-element stride in deserializeArrayFrom, so it must match what Bool8
         * reads: with count 3, bytes 0, 1 and 2 each become one element.
         */
        const val SERIALIZED_BYTE_COUNT = 1
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingEnable = StreamSerializableStream(bytes, byteOrder).let {
            val _loggingEnabled = Bool8.deserializeFrom(it)
            
            DataLoggingEnable(_loggingEnabled.get())
        }
        
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingEnable> = ArrayList<DataLoggingEnable>().apply {
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each slice is decoded through its own new stream, so byteOrder has to be passed
                // again.
                add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()
    }
    @Transient
    private val _loggingEnabled = Bool8(loggingEnabled)
    
    // Custom serialize function for class
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).let {
        it.serialize(_loggingEnabled)
        
        it.bytes
    }
    
    override fun toString(): String {
        return "DataLoggingEnable(" +
            "loggingEnabled=$loggingEnabled" +
        ")"
    }
}
