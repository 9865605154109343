package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
* Phone ear side. 
*/
@Serializable public data class PhoneEarSide (
    val isPhoneEarSide: Boolean
) : StructureType {
    /**
     * Excluded from kotlinx serialization so only isPhoneEarSide is encoded there; this wrapper
     * exists for the binary form.
     */
    @Transient
    private val _isPhoneEarSide: Bool8 =
        Bool8(isPhoneEarSide)

    /**
     * Writes one Bool8, so the result is always SERIALIZED_BYTE_COUNT bytes, that is one byte.
     */
    override fun serialize(byteOrder : ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isPhoneEarSide)
    
        return stream.getBytes()
    }

    override fun toString(): String {
        return "PhoneEarSide(isPhoneEarSide=$isPhoneEarSide)"
    }

    @Suppress("unused")
    companion object {
        /** Serialized byte count
        */
        public const val SERIALIZED_BYTE_COUNT: Int =
            1

        /**
        * Deserialization Helper
        *
        * @param bytes bytes data
        * @param count number of returned objects
        * @param byteOrder Byte order for structures that do not comply with network byte order
        */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PhoneEarSide> {
            val instances = ArrayList<PhoneEarSide>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // count 3 reads bytes 0 to 2; count 0 gives an empty array.
                instances.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return instances.toTypedArray()
        }
        
        /**
        * Deserialization Helper
        *
        * @param bytes bytes data
        * @param byteOrder Byte order for structures that do not comply with network byte order
        */
        public fun deserializeFrom(bytes : Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PhoneEarSide {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Only one Bool8 is read here, so any bytes after the first are ignored.
            val isPhoneEarSide = Bool8.deserializeFrom(stream)
    
            return PhoneEarSide(
                isPhoneEarSide.get()
            )
        }
    }
}
