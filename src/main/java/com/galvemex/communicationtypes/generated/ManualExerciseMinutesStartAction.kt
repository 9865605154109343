/*
 * Converts a single timeout value to and from its one-byte device encoding. The constructor wraps
 * the timeout in a UInt8 that kotlinx serialization skips. serialize writes that byte through a
 * stream in the given byte order, and the companion rebuilds one record or a run of records from
 * raw bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ManualExerciseMinutesStartAction(
    val timeout: Short,
) : StructureType {
    // Wire representation of [timeout], not part of the serialized form.
    @Transient
    private val _timeout: UInt8 = UInt8(timeout)
    
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        
        stream.serialize(this._timeout)
        
        return stream.getBytes()
    }
    
    public companion object {
        /**
         * Equals the size of the single UInt8 field, and deserializeArrayFrom steps through its
         * input in chunks of this size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1
        
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ManualExerciseMinutesStartAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            val timeout: Short = UInt8.deserializeFrom(stream).get()
            
            return ManualExerciseMinutesStartAction(timeout)
        }
        
        /**
         * Reads count records in order from one shared stream, so a count of 3 uses bytes 0, 1 and
         * 2, and a count of 0 returns an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ManualExerciseMinutesStartAction> {
            val list = ArrayList<ManualExerciseMinutesStartAction>()
            
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            repeat(count) {
                list.add(ManualExerciseMinutesStartAction.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            
            return list.toTypedArray()
        }
    }
}
