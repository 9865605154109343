/*
 * Wraps a TapSensitivity so it can be exchanged as one byte. serialize writes its value as an
 * Enum8 into a stream. The companion reverses this through Enum8 and
 * TapSensitivity.createFromValue, and reads arrays one fixed-size chunk at a time.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Helper class that encapsulates a TapSensitivity value to facilitate serialization/deserialization.
 */
@Serializable
data class TapSensitivityBox(
    val tapSensitivity: TapSensitivity
) : StructureType {

    companion object {
        // 1 byte for the enum value
        const val SERIALIZED_BYTE_COUNT = 1

        /**
         * Reads one Enum8 from the start of bytes; any later bytes are left unread.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TapSensitivityBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val tapSensitivity = TapSensitivity.createFromValue(Enum8.deserializeFrom(stream).get())
            return TapSensitivityBox(tapSensitivity)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TapSensitivityBox> {
            val list = ArrayList<TapSensitivityBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count.toInt()) {
                // Each pass asks the same stream for the next SERIALIZED_BYTE_COUNT bytes, so
                // count 3 decodes three consecutive single-byte entries.
                list.add(this@Companion.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }

    /**
     * Excluded from kotlinx serialization; it is built from tapSensitivity.value when the object
     * is created and is what serialize writes.
     */
    @Transient
    private val _tapSensitivity: Enum8 = Enum8(tapSensitivity.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_tapSensitivity)
        return stream.getBytes()
    }

}
