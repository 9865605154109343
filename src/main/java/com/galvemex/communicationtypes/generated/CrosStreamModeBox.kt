/*
 * Wraps one CrosStreamMode enum so it can be written to and read from a one-byte wire form.
 * serialize pushes the enum's value, held as an Enum8, through a StreamSerializableStream in the
 * requested byte order. The companion reverses this, and deserializeArrayFrom decodes a run of
 * such boxes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Box for the enum [CrosStreamMode]
 */
@Serializable
public data class CrosStreamModeBox(
    public val crosStreamMode: CrosStreamMode,
) : StructureType {
    /**
     * Marked transient so kotlinx serialization skips this field; it is rebuilt from
     * crosStreamMode each time an instance is constructed.
     */
    @Transient
    private val _crosStreamMode = Enum8(crosStreamMode.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val byteStream = StreamSerializableStream(byteOrder = byteOrder)
        byteStream.serialize(_crosStreamMode)
        return byteStream.bytes
    }

    override fun toString(): String =
        "CrosStreamModeBox(" +
                "crosStreamMode=$crosStreamMode" +
                ")"

    public companion object {
        /**
         * Must equal the bytes serialize writes for one box, because deserializeArrayFrom takes
         * this many bytes per element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): CrosStreamModeBox {
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            val crosStreamMode = CrosStreamMode.createFromValue(Enum8.deserializeFrom(byteStream).get())
            return CrosStreamModeBox(crosStreamMode)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<CrosStreamModeBox> {
            val byteArray = ArrayList<CrosStreamModeBox>()
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            // On each pass, takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream and
            // decodes one box with the same byte order.
            repeat(count) {
                byteArray.add(deserializeFrom(byteStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return byteArray.toTypedArray()
        }
    }
}
