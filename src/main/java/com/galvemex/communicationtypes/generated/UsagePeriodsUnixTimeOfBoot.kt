package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.semantictypes.UnixTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Unix-Timestamp of rebooting.
 * @property unixTimeOfBoot Unix timestamp when booted.
 */
@Serializable
data class UsagePeriodsUnixTimeOfBoot(
    val unixTimeOfBoot: UnixTime
) : StructureType {

    // Collected fields.
    @Transient
    private val _unixTimeOfBoot = unixTimeOfBoot.rawValue

    /**
     * Serialization and deserialization.
     */
    companion object {

        /**
         * The length of the serialized data in bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        /**
         * Deserializes the given bytes, and returns a structure of this component type.
         * @property bytes The bytes to be deserialized.
         * @property byteOrder The byte order used.
         * @return Deserialized values.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriodsUnixTimeOfBoot {

            // Create the stream to deserialize.
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Deserialization.
            val unixTimeOfBoot = UnixTime(UInt32.deserializeFrom(stream))
            // Only one UInt32 is read, which is why SERIALIZED_BYTE_COUNT is 4.
            // deserializeArrayFrom slices the input in steps of that size, so 3 elements take
            // bytes 0 to 11. Adding a field means changing both here and the constant.
            return UsagePeriodsUnixTimeOfBoot(unixTimeOfBoot)
        }

        /**
         * Deserializes the given bytes, and returns the deserialized array of structures of this component type.
         * @property bytes The bytes to be deserialized.
         * @property count The number of structures to deserialize.
         * @property byteOrder The byte order used.
         * @return Array of deserialized structures.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsagePeriodsUnixTimeOfBoot> {

            // Create the list to collect the structures.
            val list = ArrayList<UsagePeriodsUnixTimeOfBoot>()

            // Create the stream to deserialize the array from.
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Until all elements are collected.
            for (i in 0 until count) {

                // Get the bytes for the actual structure.
                val bytesForEachStructure = stream.getBytes(SERIALIZED_BYTE_COUNT)

                // Deserialize the structure.
                list += deserializeFrom(bytesForEachStructure, byteOrder)
            }

            // Return the collected array of structures.
            return list.toTypedArray()
        }
    }

    /**
     * Serializes this structure to bytes.
     * @property byteOrder The byte order.
     * @return The serialized data.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // No default byte order here, unlike deserializeFrom, so callers must pass LITTLE_ENDIAN
        // explicitly to round-trip with the default reader. Field order written below must match
        // the read order in deserializeFrom.
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Serialization.
        stream.serialize(_unixTimeOfBoot)

        // Return serialized bytes.
        return stream.bytes
    }
}
