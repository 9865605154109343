package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
* Configuration indicating whether the side is the phone ear side. 
*/
@Serializable public data class PhoneEarSideConfig (
    val isPhoneEarSide: Boolean
) : StructureType {
    /**
     * Kept out of kotlinx serialization; only isPhoneEarSide appears there, while this Bool8 copy
     * is what the binary serializer writes.
     */
    @Transient
    private val _isPhoneEarSide: Bool8 =
        Bool8(isPhoneEarSide)

    /**
     * The output holds the single Bool8, one byte long, matching SERIALIZED_BYTE_COUNT.
     */
    override fun serialize(byteOrder : ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isPhoneEarSide)
    
        return stream.getBytes()
    }

    override fun toString(): String {
        return "PhoneEarSideConfig(isPhoneEarSide=$isPhoneEarSide)"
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
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PhoneEarSideConfig> {
            val instances = ArrayList<PhoneEarSideConfig>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // The stream is shared across iterations, so each element reads the next one-byte
                // slice; for count 2, elements come from bytes 0 and 1.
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
        public fun deserializeFrom(bytes : Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PhoneEarSideConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Reads exactly one Bool8; trailing bytes are left unread.
            val isPhoneEarSide = Bool8.deserializeFrom(stream)
    
            return PhoneEarSideConfig(
                isPhoneEarSide.get()
            )
        }
    }
}
