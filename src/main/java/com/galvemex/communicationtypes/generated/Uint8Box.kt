package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Uint8Box(val data: Short) : StructureType {
    @Transient
    private val _data: UInt8 = UInt8(this.data)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // With a single byte, byteOrder cannot change the output.
        stream.serialize(this._data)
        return stream.bytes
    }

    companion object {
        /** The number of bytes required for this struct if the struct always has a fixed size. */
        const val SERIALIZED_BYTE_COUNT = 1
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<Uint8Box> {
            val result = ArrayList<Uint8Box>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat (count) {
                // Elements are packed back to back, one byte each. For bytes [5, 7] and count 2
                // this yields boxes with data 5 and 7; a count of zero gives an empty array.
                val structBytes = stream.getBytes(Uint8Box.SERIALIZED_BYTE_COUNT)
                val value = deserializeFrom(structBytes, byteOrder)
                result.add(value)
            }
            return result.toTypedArray()
        }
        /**
         * Generated function to deserialize the struct from an array of bytes.
         * The array has to contain exactly [Uint8Box.SERIALIZED_BYTE_COUNT] elements.
         */
        fun deserializeFrom(bytes:Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Uint8Box {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val arg_data : Short = UInt8.deserializeFrom(stream).get()
		
            return Uint8Box(arg_data)
        }

    }

}
