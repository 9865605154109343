package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A type representing the chargin state.
 *
 * @property chargingState The charging state.
 */
@Serializable
data class ChargingStateBox(
        public val chargingState: ChargingState
) : StructureType {
    /**
     * Excluded from kotlinx serialization and rebuilt from chargingState on construction, so it
     * always matches the serialized property.
     */
    @Transient
    private val _chargingState = Enum8(chargingState.value)

    /**
     * Converts the [ChargingStateBox] to an array of bytes.
     *
     * @param byteOrder The byte order to use for the conversion.
     * @return An array of bytes containing the serialized [ChargingStateBox].
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        // Writes the single Enum8 field; byte order cannot change a one-byte value.
        serialize(_chargingState)
    }.bytes

    companion object {
        /** The fixed byte length of the type when being serialized. */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Converts the given byte array to an instance of [ChargingStateBox].
         *
         * @param byteOrder The byte order to use for the conversion. [LITTLE_ENDIAN] by default.
         * @return An instance of [ChargingStateBox] matching the given byte array.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = LITTLE_ENDIAN): ChargingStateBox = StreamSerializableStream(bytes, byteOrder).let {
            // A byte other than 0 or 1 makes createFromValue throw.
            val chargingState = ChargingState.createFromValue(
                    Enum8.deserializeFrom(it).get()
            )
            ChargingStateBox(
                chargingState = chargingState
            )
        }

        /**
         * Converts the given byte array to an array of instances of [ChargingStateBox].
         *
         * @param bytes The byte array to convert.
         * @param count The number of instances to be deserialized. Defines the length of the resulting array.
         * @param byteOrder The byte order to use for the conversion. [LITTLE_ENDIAN] by default.
         * @return An array of instances of [ChargingStateBox] matching the given byte array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = LITTLE_ENDIAN): Array<ChargingStateBox> = ArrayList<ChargingStateBox>().apply {
            // One stream for the whole loop lets each read continue where the previous one
            // stopped.
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each element takes SERIALIZED_BYTE_COUNT bytes from the shared stream, so a
                // count of 3 reads bytes 0, 1 and 2 in order.
                add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()
    }
}
