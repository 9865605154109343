/*
 * Holds one Wideband Speech on/off flag and converts it to and from its one-byte cable form.
 * serialize writes the flag through a Bool8 wrapper into a byte stream, and the companion
 * functions rebuild instances from raw bytes, singly or as a packed run.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Enable Wideband Speech calls
 **/
@Serializable
data class HfpSupportWideBandSpeech(
    
    val supportWideBandSpeech: Boolean
) : StructureType {
    
    /**
     * Excluded from kotlinx serialization; it is rebuilt from the constructor flag, so serialize
     * always writes the current value.
     */
    @Transient
    private val _supportWideBandSpeech = Bool8(supportWideBandSpeech)
    /**
     * Writes only this Bool8, so the result is SERIALIZED_BYTE_COUNT (1) byte long.
     */
    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_supportWideBandSpeech)
        return stream.bytes
    }
    

    companion object {
    
        /** Number of bytes that the serialized `[HfpSupportWideBandSpeech]` occupies in a cable message. */
        const val SERIALIZED_BYTE_COUNT = 1

        /**
         * Reads an array of the specified number of `[HfpSupportWideBandSpeech]`objects from the specified `bytes` in the specified `byteOrder`.
         */
        fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count: Int, byteOrder: ByteOrder = LITTLE_ENDIAN): Array<HfpSupportWideBandSpeech> {
            val array = ArrayList<HfpSupportWideBandSpeech>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next single byte from the shared stream, so count 3 decodes
                // bytes 0, 1 and 2; the literal 1 must match SERIALIZED_BYTE_COUNT.
                array.add(HfpSupportWideBandSpeech.deserializeFrom(stream.getBytes(1), byteOrder = byteOrder))
            }

            return array.toTypedArray()
        }

        /**
         * Reads the `[HfpSupportWideBandSpeech]`from the specified `bytes` in the specified `byteOrder`.
         */
        fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = LITTLE_ENDIAN): HfpSupportWideBandSpeech {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            // Bool8 decodes the first byte, and get() below unwraps it to the plain Boolean the
            // constructor takes.
            val _supportWideBandSpeech = Bool8.deserializeFrom(stream)
            val supportWideBandSpeech = _supportWideBandSpeech.get()
            return HfpSupportWideBandSpeech(
                supportWideBandSpeech = supportWideBandSpeech
            )
        }
    }
}
