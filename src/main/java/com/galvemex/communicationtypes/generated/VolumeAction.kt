/*
 * Converts a volume command record between five typed fields and a fixed-width byte layout. Each
 * constructor value is wrapped once in a transient wire-type holder, and serialize writes those
 * holders into a stream set to the caller's byte order. The companion reads the same five fields
 * back in the same order and can split a buffer into consecutive fixed-size records, so the write
 * and read orders must stay identical.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeAction(
                        val randId: Int,
                        val silent: Boolean,
                        val destination: Destination,
                        val step: Byte,
                        val isAbsolute: Boolean,
) : StructureType {
    /**
     * The wire wrappers are built from the constructor values when the object is created. They are
     * marked Transient so kotlinx.serialization leaves them out of its own encoding.
     */
    @Transient
    private val _randId: UInt16 = UInt16(randId)
    
    @Transient
    private val _silent: Bool8 = Bool8(silent)
    
    @Transient
    private val _destination: Enum8 = Enum8(destination.value)
    
    @Transient
    private val _step: SInt8 = SInt8(step)
    
    @Transient
    private val _isAbsolute: Bool8 = Bool8(isAbsolute)
    
    /**
     * The fields are written in declaration order, and that order is the byte layout
     * deserializeFrom reads back.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_randId)
        stream.serialize(_silent)
        stream.serialize(_destination)
        stream.serialize(_step)
        stream.serialize(_isAbsolute)
        return stream.getBytes()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        
        // The exact class check means only another VolumeAction can compare equal.
        if (other == null ||
        other::class.java != VolumeAction::class.java) {
            return false
        }
        
        other as VolumeAction
        
        if (this.randId != other.randId)
            return false
        
        if (this.silent != other.silent)
            return false
        
        if (this.destination != other.destination)
            return false
        
        if (this.step != other.step)
            return false
        
        if (this.isAbsolute != other.isAbsolute)
            return false
        
        return true
    }
    
    /**
     * Folds the five field hashes together with the multiplier 31, starting from 0, so records
     * equal under equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        
        result = 31 * result + this.randId.hashCode()
        result = 31 * result + this.silent.hashCode()
        result = 31 * result + this.destination.hashCode()
        result = 31 * result + this.step.hashCode()
        result = 31 * result + this.isAbsolute.hashCode()
        return result
    }
    
    companion object {
        /**
         * Must equal the combined width of the five encoded fields, because deserializeArrayFrom
         * slices the buffer by this count.
         */
        const val SERIALIZED_BYTE_COUNT = 6
        
        fun deserializeArrayFrom(
        bytes: Array<Byte>,
        count: Int,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<VolumeAction> {
            val structs = ArrayList<VolumeAction>()
            
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 consumes bytes
            // 0 to 17 and parses each 6-byte slice on its own.
            for (i in 0 until count) {
                val structBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val deserializedType = deserializeFrom(structBytes, byteOrder)
                structs.add(deserializedType)
            }
            
            return structs.toTypedArray()
        }
        
        fun deserializeFrom(
        bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): VolumeAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val randId = UInt16.deserializeFrom(stream).get()
            val silent = Bool8.deserializeFrom(stream).get()
            // The raw enum byte is mapped through Destination.createFromValue, while serialize
            // wrote destination.value.
            val destination = Destination.createFromValue(Enum8.deserializeFrom(stream).get())
            val step = SInt8.deserializeFrom(stream).get()
            val isAbsolute = Bool8.deserializeFrom(stream).get()
            
            return VolumeAction(randId, silent, destination, step, isAbsolute)
        }
    }
}
