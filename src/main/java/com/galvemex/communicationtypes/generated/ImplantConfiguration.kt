/*
 * Converts an implant configuration between a data class and a two-byte binary record. The ground
 * setting and the link flag are wrapped in Enum8 and Bool8 helpers, and serialize writes them in
 * that order to a stream. deserializeFrom reads them back in the same order. deserializeArrayFrom
 * cuts consecutive records of SERIALIZED_BYTE_COUNT bytes from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantConfiguration(
    val implantGround: ImplantGround,
    val intelliLinkEnabled: Boolean,
) : StructureType {
    @Transient
    private val _implantGround = Enum8(implantGround.value)

    @Transient
    private val _intelliLinkEnabled = Bool8(intelliLinkEnabled)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        // Writes the ground before the flag; deserializeFrom must read them in this same order.
        serialize(_implantGround)
        serialize(_intelliLinkEnabled)
    }.bytes

    companion object {
        /**
         * Gives the stride for slicing array input, so it must match the length that serialize
         * produces.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ImplantConfiguration> = ArrayList<ImplantConfiguration>().apply {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 3, the loop requests three 2-byte chunks, six bytes in all, from the
            // shared stream; count 0 yields an empty array.
            for (i in 0 until count) {
                add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): ImplantConfiguration {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ImplantConfiguration(
                implantGround = ImplantGround.createFromValue(Enum8.deserializeFrom(stream).get()),
                intelliLinkEnabled = Bool8.deserializeFrom(stream).get(),
            )
        }
    }
}
