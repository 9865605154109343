/*
 * Wraps a single boolean flag as a one-byte structure type. The value is held both as a plain
 * Boolean and as a Bool8 that serialize writes to a stream. The companion reads one flag from a
 * byte array, or several from consecutive bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BeamformerStrengthOverrideEnable(val enabled: Boolean) : StructureType {
    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 
        1
        /**
         * Reads count consecutive one-byte elements, e.g. count 3 consumes the first 3 bytes, one
         * per element.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BeamformerStrengthOverrideEnable> {
            val elements = ArrayList<BeamformerStrengthOverrideEnable>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                elements.add(deserializeFrom(stream.getBytes(1), byteOrder))
            }
            return elements.toTypedArray()
        }
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BeamformerStrengthOverrideEnable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BeamformerStrengthOverrideEnable(Bool8.deserializeFrom(stream).get())
        }
    }
    
    /**
     * Kept out of kotlinx serialization, which stores only enabled; it is rebuilt from enabled on
     * construction.
     */
    @Transient
    private val _enabled = Bool8(enabled)
    
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_enabled)
        return stream.getBytes()
    }
}
