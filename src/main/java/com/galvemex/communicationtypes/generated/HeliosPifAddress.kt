/*
 * Maps a Long address to and from a four-byte unsigned field. serialize wraps the value in a
 * UInt32 and writes it to a byte stream in the chosen byte order. The companion reads such fields
 * back and defaults to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeliosPifAddress (
    val address: Long) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    	val stream = StreamSerializableStream(byteOrder = byteOrder)
    	stream.serialize(_address)
    	val bytes = stream.bytes
        return bytes
    }

    /**
     * Skipped by kotlinx serialization because it is rebuilt from address at every construction.
     * serialize writes this UInt32, not the raw Long.
     */
    @Transient
    private val _address =
        UInt32(address)

    companion object {
        const val SERIALIZED_BYTE_COUNT = 4

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeliosPifAddress> {
            val array = ArrayList<HeliosPifAddress>()
            val inputStream = StreamSerializableStream(bytes, byteOrder)

            // Each element reads its own slice of SERIALIZED_BYTE_COUNT bytes from the shared
            // stream, so a count of 3 consumes 12 bytes in order.
            for (i in 0 until count) {
        		array.add(deserializeFrom(inputStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
		    }

            return array.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeliosPifAddress {
            val stream = StreamSerializableStream(bytes, byteOrder)

    		val address =
        		UInt32.deserializeFrom(stream).get()
        
            return HeliosPifAddress(
                address)
        }
    } }
