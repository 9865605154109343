/*
 * Wraps a configuration kind as a structure that reads and writes it as a single byte on the wire.
 * deserializeFrom decodes one Enum8 from a StreamSerializableStream and maps its code back to the
 * enum. deserializeArrayFrom cuts the input into count one-byte chunks and decodes each chunk in
 * turn. serialize writes the cached Enum8 into a fresh stream in the requested byte order and
 * returns its bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ConfigurationTypeBox(
    public val configurationType: ConfigurationType,
) : StructureType {
    // Wire representation of the enum; not part of the serialized form
    @Transient
    private val _configurationType: Enum8 = Enum8(configurationType.value)

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1


        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ConfigurationTypeBox> =
            ArrayList<ConfigurationTypeBox>().apply {
                val stream = StreamSerializableStream(bytes, byteOrder)
                repeat(count) {
                    // For count 3, the chunks are bytes 0, 1 and 2, taken in that order, and the
                    // result keeps the same order.
                    add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }.toTypedArray()

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            ConfigurationTypeBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return ConfigurationTypeBox(
                configurationType = ConfigurationType.createFromValue(Enum8.deserializeFrom(stream).get()),

            )
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_configurationType)
        }.getBytes()
}
