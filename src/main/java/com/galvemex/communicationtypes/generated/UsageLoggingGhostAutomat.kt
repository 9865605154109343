/*
 * Converts a record of seven Long values to and from a fixed binary layout of seven 32-bit
 * unsigned values, in the order the constructor declares them. The companion decodes one record
 * from a byte array, or several back-to-back records from one buffer. serialize writes the
 * Transient UInt32 wrappers, which are built from the constructor values when the object is
 * created. Encoding and decoding must use the same field order and byte order for a record to
 * round-trip.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Definition: UsageLoggingGhostAutomat
 */
@Serializable
public data class UsageLoggingGhostAutomat(
    public val conversationOneOnOne: Long,
    public val conversationSmallGroup: Long,
    public val conversationLargeGroup: Long,
    public val conversationNoise: Long,
    public val noise: Long,
    public val music: Long,
    public val quiet: Long
) : StructureType {
    public companion object {
        /**
         * 28 is seven fields times four bytes each, and it is the stride between records in a
         * packed array.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 28

        /**
         * Reads count records back to back from one shared stream, so count 3 consumes bytes 0 to
         * 83; a count of 0 returns an empty array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingGhostAutomat> {
            val list = ArrayList<UsageLoggingGhostAutomat>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each 28-byte slice gets its own stream in deserializeFrom, which is why
                // byteOrder is passed again here.
                val item = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                list.add(item)
            }

            return list.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UsageLoggingGhostAutomat {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // These reads must stay in the same order as the writes in serialize, or the fields
            // come back swapped.
            val conversationOneOnOne = UInt32.deserializeFrom(stream).get()
            val conversationSmallGroup = UInt32.deserializeFrom(stream).get()
            val conversationLargeGroup = UInt32.deserializeFrom(stream).get()
            val conversationNoise = UInt32.deserializeFrom(stream).get()
            val noise = UInt32.deserializeFrom(stream).get()
            val music = UInt32.deserializeFrom(stream).get()
            val quiet = UInt32.deserializeFrom(stream).get()

            return UsageLoggingGhostAutomat(
                conversationOneOnOne = conversationOneOnOne,
                conversationSmallGroup = conversationSmallGroup,
                conversationLargeGroup = conversationLargeGroup,
                conversationNoise = conversationNoise,
                noise = noise,
                music = music,
                quiet = quiet
            )
        }
    }

    /**
     * Transient keeps these wrappers out of kotlinx serialization, which handles only the seven
     * Long constructor properties.
     */
    @Transient
    private val _conversationOneOnOne = UInt32(conversationOneOnOne)

    @Transient
    private val _conversationSmallGroup = UInt32(conversationSmallGroup)

    @Transient
    private val _conversationLargeGroup = UInt32(conversationLargeGroup)

    @Transient
    private val _conversationNoise = UInt32(conversationNoise)

    @Transient
    private val _noise = UInt32(noise)

    @Transient
    private val _music = UInt32(music)

    @Transient
    private val _quiet = UInt32(quiet)

    /**
     * Builds an empty stream and appends the fields in the order deserializeFrom reads them.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_conversationOneOnOne)
        stream.serialize(_conversationSmallGroup)
        stream.serialize(_conversationLargeGroup)
        stream.serialize(_conversationNoise)
        stream.serialize(_noise)
        stream.serialize(_music)
        stream.serialize(_quiet)

        return stream.getBytes()
    }
}
