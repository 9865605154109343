/*
 * Converts one instance number to and from its one-byte wire form through StreamSerializableStream
 * and the UInt8 wrapper. serialize writes the wrapper built when the object is constructed.
 * deserializeFrom reads a single UInt8 from a byte buffer. deserializeArrayFrom pulls
 * SERIALIZED_BYTE_COUNT bytes per element from one shared stream and hands each slice to
 * deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserProgramInstanceNumber(val instanceNumber: Short) : StructureType {
    
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The UInt8 wrapper is written rather than the Short itself, so the output takes its width
        // from UInt8.
        stream.serialize(_instanceNumber)

        return stream.getBytes()
    }
    
    // Wire representation of instanceNumber; not part of the serialized form
    @Transient
    private val _instanceNumber = UInt8(instanceNumber)

    companion object {

        // Used by deserializeArrayFrom as the slice size for each element.
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UserProgramInstanceNumber> {

            val result = ArrayList<UserProgramInstanceNumber>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero skips the loop and yields an empty array.
            for (i in 0 until count) {

    	        // Each slice is decoded with the same byte order as the outer stream.
    	        result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UserProgramInstanceNumber {
        
            val stream = StreamSerializableStream(bytes, byteOrder)

            val instanceNumber = UInt8.deserializeFrom(stream).get()

            return UserProgramInstanceNumber(instanceNumber)
        }
    }
}
