/*
 * Describes a fixed 32-byte binary record of Bluetooth classic receive statistics and converts it
 * to and from byte arrays in a chosen byte order. The companion's deserializeFrom reads the fields
 * in layout order through a StreamSerializableStream, and deserializeArrayFrom cuts a buffer into
 * consecutive 32-byte records and decodes each one. On construction, every field is also wrapped
 * in its UInt8, UInt16 or UInt32 type, and serialize writes those wrappers back in the same order.
 * Equality, hashing and text output are overridden so the two channel-map arrays are compared by
 * content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Each field is held in a wider signed Kotlin type than its wire width: the four-byte values are
 * Long, the one-byte values are Short and the two-byte value is Int.
 */
@Serializable
data class BtClassicRxStatistics(
    val hfpAudioFramesSuccess: Long,
    val hfpAudioFramesLost: Long,
    val channelMap0: Array<Short>,
    val deviceHandle0: Short,
    val channelMap1: Array<Short>,
    val deviceHandle1: Short,
    val reserved: Int
) : StructureType {

    companion object {
        /**
         * Both channel maps are ten one-byte entries, so the layout adds up as 4 + 4 + 10 + 1 + 10
         * + 1 + 2 = 32, which matches SERIALIZED_BYTE_COUNT.
         */
        const val CHANNEL_MAP0_COUNT = 10
        const val CHANNEL_MAP1_COUNT = 10

        /** The serialized size in bytes of a BtClassicRxStatistics. */
        public const val SERIALIZED_BYTE_COUNT = 32

        /**
         * Decodes count records laid end to end in bytes. A count of 0 gives an empty array, and
         * bytes.size is not checked against count.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) =
            bytes.let { data ->
                var currentIndex = 0
                val items = ArrayList<BtClassicRxStatistics>()
                val stream = StreamSerializableStream(data, byteOrder)
                while (currentIndex < count) {
                    // Each pass takes the next 32 bytes from the shared stream, so record n starts
                    // at offset 32 * n; for example, the third record starts at byte 64.
                    val item = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                    items.add(item)
                    currentIndex++
                }
                items.toTypedArray()
            }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            bytes.let { data ->
                val stream = StreamSerializableStream(data, byteOrder)
                // The named arguments are evaluated in source order, so each read consumes the
                // next bytes of the stream. Reordering these lines would shift every following
                // field.
                BtClassicRxStatistics(
                    hfpAudioFramesSuccess = UInt32.deserializeFrom(stream).get(),
                    hfpAudioFramesLost = UInt32.deserializeFrom(stream).get(),
                    channelMap0 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP0_COUNT).get(),
                    deviceHandle0 = UInt8.deserializeFrom(stream).get(),
                    channelMap1 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP1_COUNT).get(),
                    deviceHandle1 = UInt8.deserializeFrom(stream).get(),
                    reserved = UInt16.deserializeFrom(stream).get()
                )
            }
    }

    /**
     * These wrappers are built once per instance and marked Transient, so kotlinx.serialization
     * skips them and encodes only the constructor properties.
     */
    @Transient
    private val _hfpAudioFramesSuccess = UInt32(hfpAudioFramesSuccess)

    @Transient
    private val _hfpAudioFramesLost = UInt32(hfpAudioFramesLost)

    @Transient
    private val _channelMap0 = channelMap0.map { x -> UInt8(x) }.toTypedArray()

    @Transient
    private val _deviceHandle0 = UInt8(deviceHandle0)

    @Transient
    private val _channelMap1 = channelMap1.map { x -> UInt8(x) }.toTypedArray()

    @Transient
    private val _deviceHandle1 = UInt8(deviceHandle1)

    @Transient
    private val _reserved = UInt16(reserved)

    /**
     * The write order must mirror deserializeFrom exactly, or a round trip would put bytes into
     * the wrong fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_hfpAudioFramesSuccess)
        stream.serialize(_hfpAudioFramesLost)
        // The fixed element count is passed together with the wrapped array.
        stream.serializeArray(_channelMap0, CHANNEL_MAP0_COUNT)
        stream.serialize(_deviceHandle0)
        stream.serializeArray(_channelMap1, CHANNEL_MAP1_COUNT)
        stream.serialize(_deviceHandle1)
        stream.serialize(_reserved)

        return stream.getBytes()
    }

    /**
     * A data class would hash the arrays by identity, so contentHashCode is used to keep hashCode
     * consistent with the content-based equals below.
     */
    override fun hashCode(): Int {
        var result = hfpAudioFramesSuccess.hashCode()
        result = 31 * result + hfpAudioFramesLost.hashCode()
        result = 31 * result + channelMap0.contentHashCode()
        result = 31 * result + deviceHandle0.hashCode()
        result = 31 * result + channelMap1.contentHashCode()
        result = 31 * result + deviceHandle1.hashCode()
        result = 31 * result + reserved.hashCode()

        return result
    }

    /**
     * Arrays are compared with contentEquals. Two records decoded from the same bytes are equal
     * even though they hold different array instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BtClassicRxStatistics
        if (hfpAudioFramesSuccess != other.hfpAudioFramesSuccess) return false
        if (hfpAudioFramesLost != other.hfpAudioFramesLost) return false
        if (!channelMap0.contentEquals(other.channelMap0)) return false
        if (deviceHandle0 != other.deviceHandle0) return false
        if (!channelMap1.contentEquals(other.channelMap1)) return false
        if (deviceHandle1 != other.deviceHandle1) return false
        if (reserved != other.reserved) return false

        return true
    }

    /**
     * contentToString prints the array elements instead of the array reference.
     */
    override fun toString(): String {
        return "BtClassicRxStatistics(hfpAudioFramesSuccess=${hfpAudioFramesSuccess}, hfpAudioFramesLost=${hfpAudioFramesLost}, channelMap0=${channelMap0.contentToString()}, deviceHandle0=${deviceHandle0}, channelMap1=${channelMap1.contentToString()}, deviceHandle1=${deviceHandle1}, reserved=${reserved})"
    }
}
