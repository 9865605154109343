/*
 * Holds four signed byte thresholds and converts them to and from a fixed 4-byte wire record. Each
 * value is wrapped in an SInt8 when the object is built. serialize writes the wrappers in
 * declaration order, and deserializeFrom reads them back in that same order, so the two must be
 * kept in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BtClassicHfpTxSideSwitchThresholds(

    val rssiEdeToEd: Byte,
    val rssiEdToEde: Byte,
    val perEdeToEd: Byte,
    val perEdToEde: Byte,
) : StructureType {

    // Signed 8-bit wire representations, not part of the kotlinx serialized form
    @Transient
    private val _rssiEdeToEd = SInt8(rssiEdeToEd)

    @Transient
    private val _rssiEdToEde = SInt8(rssiEdToEde)

    @Transient
    private val _perEdeToEd = SInt8(perEdeToEd)

    @Transient
    private val _perEdToEde = SInt8(perEdToEde)

    /**
     * The write order of the four fields defines the record layout, and it must match the read
     * order in deserializeFrom.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)

        serializer.serialize(_rssiEdeToEd)
        serializer.serialize(_rssiEdToEde)
        serializer.serialize(_perEdeToEd)
        serializer.serialize(_perEdToEde)

        return serializer.bytes
    }


    /**
     * Prints only the four constructor values and leaves out the transient SInt8 wrappers.
     */
    override fun toString(): String {
        return "BtClassicHfpTxSideSwitchThresholds(rssiEdeToEd=${rssiEdeToEd}, rssiEdToEde=${rssiEdToEde}, perEdeToEd=${perEdeToEd}, perEdToEde=${perEdToEde})"
    }


    companion object {

        /**
         * Reads the four values in the order serialize writes them. When no byte order is given,
         * little-endian is used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicHfpTxSideSwitchThresholds {
            val deserializer = StreamSerializableStream(bytes, byteOrder)

            val rssiEdeToEd = SInt8.deserializeFrom(deserializer).get()
            val rssiEdToEde = SInt8.deserializeFrom(deserializer).get()
            val perEdeToEd = SInt8.deserializeFrom(deserializer).get()
            val perEdToEde = SInt8.deserializeFrom(deserializer).get()

            return BtClassicHfpTxSideSwitchThresholds(
                rssiEdeToEd = rssiEdeToEd,
                rssiEdToEde = rssiEdToEde,
                perEdeToEd = perEdeToEd,
                perEdToEde = perEdToEde,
            )
        }


        /**
         * Uses one stream to take count consecutive chunks of SERIALIZED_BYTE_COUNT bytes and
         * decodes each chunk on its own. For example, 12 bytes with count 3 give three records. A
         * count of 0 gives an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicHfpTxSideSwitchThresholds> {
            val result = mutableListOf<BtClassicHfpTxSideSwitchThresholds>()
            val deserializer = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                result.add(deserializeFrom(deserializer.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        /**
         * Must equal the number of bytes serialize produces, because deserializeArrayFrom uses it
         * as the chunk size.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4

    }

}
