package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Wire layout of an SBP receive-statistics record: five UInt32 counters, then a 5-byte channel map
 * and 3 reserved bytes. Unsigned values are held in wider signed Kotlin types (Long, Short).
 */
@Serializable
data class SbpRxStatistics(
    public val pktSuccess: Long,
    public val pktLost: Long,
    public val audioFramesSuccess: Long,
    public val audioFramesLost: Long,
    public val badAudioTransitions: Long,
    public val channelMap: kotlin.Array<Short>,
    public val reserved: kotlin.Array<Short>
) : StructureType {
    @Transient
    private val _pktSuccess: UInt32 = UInt32(pktSuccess)

    @Transient
    private val _pktLost: UInt32 = UInt32(pktLost)

    @Transient
    private val _audioFramesSuccess: UInt32 = UInt32(audioFramesSuccess)

    @Transient
    private val _audioFramesLost: UInt32 = UInt32(audioFramesLost)

    @Transient
    private val _badAudioTransitions: UInt32 = UInt32(badAudioTransitions)

    @Transient
    private val _channelMap: kotlin.Array<UInt8> = channelMap.map { UInt8(it) }.toTypedArray()

    @Transient
    private val _reserved: kotlin.Array<UInt8> = reserved.map { UInt8(it) }.toTypedArray()

    /**
     * Returns true if the specified object is an equal instance of [SbpRxStatistics].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SbpRxStatistics) return false

        if (this.pktSuccess != other.pktSuccess) return false
        if (this.pktLost != other.pktLost) return false
        if (this.audioFramesSuccess != other.audioFramesSuccess) return false
        if (this.audioFramesLost != other.audioFramesLost) return false
        if (this.badAudioTransitions != other.badAudioTransitions) return false
        // Arrays compare by reference by default, so the content comparison is what makes two
        // instances with equal channel maps equal.
        if (!this.channelMap.contentEquals(other.channelMap)) return false
        if (!this.reserved.contentEquals(other.reserved)) return false

        return true
    }

    /**
     * Returns a hash code for this instance of [SbpRxStatistics].
     */
    override fun hashCode(): Int {
        var hash: Int = pktSuccess.hashCode()
        hash = 31 * hash + pktLost.hashCode()
        hash = 31 * hash + audioFramesSuccess.hashCode()
        hash = 31 * hash + audioFramesLost.hashCode()
        hash = 31 * hash + badAudioTransitions.hashCode()
        // contentHashCode matches the contentEquals check in equals, so equal instances hash
        // alike.
        hash = 31 * hash + channelMap.contentHashCode()
        hash = 31 * hash + reserved.contentHashCode()
        return hash
    }

    /**
     * Returns serialized data from this instance of [SbpRxStatistics].
     *
     * @param byteOrder Ordering of bytes within multi-byte types
     */
    override fun serialize(byteOrder: ByteOrder): kotlin.Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        // Write order fixes the byte layout and must stay in step with the read order in
        // deserializeFrom.
        stream.serialize(_pktSuccess)
        stream.serialize(_pktLost)
        stream.serialize(_audioFramesSuccess)
        stream.serialize(_audioFramesLost)
        stream.serialize(_badAudioTransitions)
        stream.serializeArray(_channelMap, CHANNEL_MAP_COUNT)
        stream.serializeArray(_reserved, RESERVED_COUNT)

        return stream.bytes
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return """SbpRxStatistics(pktSuccess=$pktSuccess, pktLost=$pktLost, audioFramesSuccess=$audioFramesSuccess, audioFramesLost=$audioFramesLost, badAudioTransitions=$badAudioTransitions, channelMap=${channelMap.contentToString()}, reserved=${reserved.contentToString()})"""
    }

    public companion object {
        /**
         * The number of bytes required to serialize an instance of [SbpRxStatistics].
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 28

        /**
         * Returns a new instance of [SbpRxStatistics] from the provided byte stream.
         *
         * @param bytes Stream of serialized bytes
         * @param byteOrder Ordering of bytes within multi-byte types
         */
        public fun deserializeFrom(bytes: kotlin.Array<Byte>, byteOrder: ByteOrder =
                ByteOrder.LITTLE_ENDIAN): SbpRxStatistics {
            // byteOrder must match the order used by serialize(). A mismatch swaps bytes within
            // each UInt32 counter.
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            // A UInt32 read into Long keeps the full unsigned range, 0 to 4294967295, without
            // going negative.
            val pktSuccess: Long = UInt32.deserializeFrom(stream).get()
            val pktLost: Long = UInt32.deserializeFrom(stream).get()
            val audioFramesSuccess: Long = UInt32.deserializeFrom(stream).get()
            val audioFramesLost: Long = UInt32.deserializeFrom(stream).get()
            val badAudioTransitions: Long = UInt32.deserializeFrom(stream).get()
            val channelMap: kotlin.Array<Short> = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP_COUNT).get()
            val reserved: kotlin.Array<Short> = UInt8.deserializeArrayFrom(stream, RESERVED_COUNT).get()

            return SbpRxStatistics(pktSuccess, pktLost, audioFramesSuccess, audioFramesLost, badAudioTransitions, channelMap, reserved)
        }

        /**
         * Returns an array collection of [SbpRxStatistics] of the specified size from the provided byte stream.
         *
         * @param bytes Stream of serialized bytes
         * @param count The number of instances to extract from the byte stream
         * @param byteOrder Ordering of bytes within multi-byte types
         */
        public fun deserializeArrayFrom(
            bytes: kotlin.Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): kotlin.Array<SbpRxStatistics> {
            // A count of 0 yields an empty array.
            val arr: MutableList<SbpRxStatistics> = ArrayList()

            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each record is cut as its own 28-byte slice: five 4-byte counters (20), plus 5
                // channel-map bytes and 3 reserved bytes.
                arr.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return arr.toTypedArray()
        }

        /**
         * The number of members that make up the [channelMap] array.
         */
        public const val CHANNEL_MAP_COUNT: Int = 5

        /**
         * The number of members that make up the [reserved] array.
         */
        public const val RESERVED_COUNT: Int = 3
    }
}
