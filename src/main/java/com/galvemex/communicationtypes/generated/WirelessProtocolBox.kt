package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Box type for a wireless protocol.
 */
@Serializable
data class WirelessProtocolBox(val wirelessProtocol: WirelessProtocol) :
    StructureType {
    /**
     * Kept out of kotlinx serialization and fixed at construction from wirelessProtocol.value;
     * only serialize() writes it.
     */
    @Suppress("PrivatePropertyName")
    @Transient
    private val _wirelessProtocol: Enum8 = Enum8(wirelessProtocol.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(this._wirelessProtocol)

        return stream.getBytes()
    }

    /**
     * Only wirelessProtocol decides equality, so the derived transient field is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        if (wirelessProtocol != (other as WirelessProtocolBox).wirelessProtocol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // With one field this equals wirelessProtocol.hashCode(), since 31 * 0 adds nothing.
        result = 31 * result + wirelessProtocol.hashCode()
        return result
    }

    /**
     * Returns all property objects as a string.
     *
     * @returns String
     */
    override fun toString(): String {
        return "WirelessProtocolBox(wirelessProtocol=" + wirelessProtocol + ")"
    }

    companion object {
        /**
         * Each box occupies one byte; deserializeArrayFrom slices the input in steps of this size.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Deserializes passed data array.
         *
         * @param bytes Data to deserialize
         * @param count Number of elements to deserialize
         * @param byteOrder Byte order used during deserialization. Defaults to `ByteOrder.LITTLE_ENDIAN`.
         * @return An array of passed type with all deserialized values
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<WirelessProtocolBox> {
            val result = mutableListOf<WirelessProtocolBox>()
            val parentStream = StreamSerializableStream(bytes, byteOrder)

            // Reads count boxes back to back, e.g. count 3 uses bytes 0 to 2 and ignores the rest;
            // count 0 gives an empty array.
            for (i in 0 until count) {
                val elementByteArray = parentStream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(elementByteArray, byteOrder))
            }

            return result.toTypedArray()
        }

        /**
         * Deserializes passed data to a new object of type [WirelessProtocolBox].
         *
         * It's recommended to check if passed byte data has the necessary byte count yourself before calling this method, to avoid exceptions.
         *
         * @param bytes Data to deserialize
         * @param byteOrder Byte order used during deserialization. Defaults to `ByteOrder.LITTLE_ENDIAN`.
         * @return The deserialized value
         * @throws [Throwable] If deserialization was not possible. In the case of this method, the throw will happen if the provided data does not have enough length for the data type.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): WirelessProtocolBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val _wirelessProtocol = Enum8.deserializeFrom(stream).get()

            // Any value is accepted as it stands; it is not checked against the named constants.
            return WirelessProtocolBox(wirelessProtocol = WirelessProtocol.createFromValue(_wirelessProtocol))
        }
    }
}
