/*
 * Converts a one-field structure to and from bytes. The Short value is wrapped as a UInt8 for
 * writing, and companion functions read back either one item or a run of fixed-size items from a
 * byte array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class XDomEqBarkBandMapping(
    val barkBand: Short
) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_barkBand)
        }.bytes

    /**
     * Kept out of kotlinx serialization. It is the wrapper that serialize writes, built from
     * barkBand when the object is constructed.
     */
    @Transient
    private val _barkBand = UInt8(barkBand)

    companion object {

        /**
         * Serialized size in bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        /**
         * Deserializes a list of XDomEqBarkBandMapping items.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            ArrayList<XDomEqBarkBandMapping>().apply {
                StreamSerializableStream(bytes, byteOrder).apply {
                    // Items are cut from one shared stream in SERIALIZED_BYTE_COUNT steps, so with
                    // count 3 the first three bytes become three items.
                    repeat(count) {
                        add(deserializeFrom(bytes = getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
                    }
                }
            }.toTypedArray()

        /**
         * Deserializes an XDomEqBarkBandMapping item.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            StreamSerializableStream(bytes, byteOrder).run {
                // Reads one UInt8 from the start of bytes; get() supplies the Short for the
                // constructor.
                val _barkBand = UInt8.deserializeFrom(stream = this)
                XDomEqBarkBandMapping(
                    barkBand = _barkBand.get(),
                )
            }
    }
}
