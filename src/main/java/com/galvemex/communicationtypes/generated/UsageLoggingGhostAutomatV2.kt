package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingGhostAutomatV2 (
    val conversationOneOnOne: Long, 
    val conversationSmallGroup: Long, 
    val conversationLargeGroup: Long, 
    val conversationNoise: Long, 
    val noise: Long, 
    val music: Long, 
    val quiet: Long, 
    val autoStereoZoom: Long) : StructureType {

    /**
     * Values are kept as Long because the unsigned 32-bit range goes up to 4294967295, beyond Int.
     * They are wrapped once here so serialize can reuse them.
     */
    private val _conversationOneOnOne = UInt32(conversationOneOnOne)
    private val _conversationSmallGroup = UInt32(conversationSmallGroup)
    private val _conversationLargeGroup = UInt32(conversationLargeGroup)
    private val _conversationNoise = UInt32(conversationNoise)
    private val _noise = UInt32(noise)
    private val _music = UInt32(music)
    private val _quiet = UInt32(quiet)
    private val _autoStereoZoom = UInt32(autoStereoZoom)

    companion object {
        // Eight UInt32 fields at four bytes each give 8 × 4 = 32 bytes per element.
        const val SERIALIZED_BYTE_COUNT = 32

        /**
         * Deserializes UsageLoggingGhostAutomatV2 from the specified byte array 'bytes' with specified byteOrder order.
         *
         * @param bytes byte array to deserialize
         * @param byteOrder optional parameter specifying the endianess (default is LITTLE_ENDIAN)
         * @return Returns UsageLoggingGhostAutomatV2 object
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatV2 {
            // The byte order must match the one used to serialize, otherwise every value comes
            // back byte-swapped.
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Arguments are read in constructor order, the same order serialize writes them.
            return UsageLoggingGhostAutomatV2 (
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get(),
                UInt32.deserializeFrom(stream).get())
        }

        /**
         * Deserializes an array of UsageLoggingGhostAutomatV2 with
         * [count] elements from the specified byte array
         * "bytes" with specified byte order.
         *
         * @param bytes byte array to deserialize
         * @param count Number of elements in array
         * @param byteOrder optsonal parameter specifying the endianess (default is LITTLE_ENDIAN)
         * @return Returns array of UsageLoggingGhostAutomatV2 objects
        */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingGhostAutomatV2> {
            val deserializedArray = ArrayList<UsageLoggingGhostAutomatV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next 32 bytes from the shared stream, so elements must be packed
            // back to back; element i starts at byte 32 × i. A count of 0 returns an empty array.
            for (i in 0 until count) {
                // Get the byte range for the current element and deserialize the current element.
                deserializedArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return deserializedArray.toTypedArray()
        }
    }

    /**
     * Serializes the UsageLoggingGhostAutomatV2 to byte array with specified byteOrder order.
     *
     * @param byteOrder parameter specifying the endianes
     * @return Returns serialized UsageLoggingGhostAutomatV2
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            // Write order must mirror the read order in deserializeFrom, or a round trip swaps
            // fields.
            serialize(_conversationOneOnOne)
            serialize(_conversationSmallGroup)
            serialize(_conversationLargeGroup)
            serialize(_conversationNoise)
            serialize(_noise)
            serialize(_music)
            serialize(_quiet)
            serialize(_autoStereoZoom)
        }.getBytes()

    /**
     * Creates a human readible string representation of the class.
     *
     * @return String representation of the class
     */
    override fun toString() =
        "UsageLoggingGhostAutomatV2(" +
            "conversationOneOnOne=$conversationOneOnOne, " +
            "conversationSmallGroup=$conversationSmallGroup, " +
            "conversationLargeGroup=$conversationLargeGroup, " +
            "conversationNoise=$conversationNoise, " +
            "noise=$noise, " +
            "music=$music, " +
            "quiet=$quiet, " +
            "autoStereoZoom=$autoStereoZoom" +
        ")"
}
