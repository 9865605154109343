/*
 * Converts a fixed 48-byte record of counters, channel maps and handles into a data class and
 * back. Decoding wraps the bytes in a StreamSerializableStream and reads each field in declaration
 * order with the UInt32, UInt16 and UInt8 readers. Encoding wraps each property in its matching
 * wire type when the instance is built, then writes those values in the same order. The array
 * decoder cuts its input into consecutive 48-byte slices and decodes each slice on its own. equals
 * and hashCode are overridden so that the two channel-map arrays are judged by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Property order is the wire order shared by deserializeFrom and serialize(); Long properties
 * travel as UInt32, Int as UInt16 and Short as UInt8.
 */
@Serializable
data class BtClassicRxStatisticsV3(
    val hfpAudioFramesSuccess: Long,
    val hfpAudioFramesLost: Long,
    val a2dpAudioFramesSuccess: Long,
    val a2dpBufferUnderflows: Int,
    val a2dpBufferOverflows: Int,
    val channelMap0: Array<Short>,
    val deviceHandle0: Short,
    val channelMap1: Array<Short>,
    val deviceHandle1: Short,
    val reserved: Int,
    val hfpAudioFirstTxAttemptSuccess: Long,
    val hfpAudioFirstTxAttemptFailed: Long,
) : StructureType {

    companion object {
        /**
         * Reads from the front of bytes at fixed offsets, little-endian by default: the three
         * UInt32 counters occupy 0–11, the two UInt16 counters 12–15, channelMap0 16–25,
         * deviceHandle0 26, channelMap1 27–36, deviceHandle1 37, reserved 38–39 and the last two
         * UInt32 counters 40–47.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): BtClassicRxStatisticsV3 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BtClassicRxStatisticsV3(
                hfpAudioFramesSuccess = UInt32.deserializeFrom(stream).get(),
                hfpAudioFramesLost = UInt32.deserializeFrom(stream).get(),
                a2dpAudioFramesSuccess = UInt32.deserializeFrom(stream).get(),
                a2dpBufferUnderflows = UInt16.deserializeFrom(stream).get(),
                a2dpBufferOverflows = UInt16.deserializeFrom(stream).get(),
                channelMap0 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP0_COUNT).get(),
                deviceHandle0 = UInt8.deserializeFrom(stream).get(),
                channelMap1 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP1_COUNT).get(),
                deviceHandle1 = UInt8.deserializeFrom(stream).get(),
                reserved = UInt16.deserializeFrom(stream).get(),
                hfpAudioFirstTxAttemptSuccess = UInt32.deserializeFrom(stream).get(),
                hfpAudioFirstTxAttemptFailed = UInt32.deserializeFrom(stream).get(),
            )
        }

        /**
         * Returns count records laid back to back in bytes; a count of zero returns an empty array
         * without reading anything.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<BtClassicRxStatisticsV3> {
            val result = mutableListOf<BtClassicRxStatisticsV3>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream and
                // decodes that slice with a new stream, so with count 2 the records come from
                // bytes 0–47 and 48–95.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        /**
         * Each channel map is ten UInt8 entries on the wire.
         */
        const val CHANNEL_MAP0_COUNT: Int = 10
        const val CHANNEL_MAP1_COUNT: Int = 10
        /**
         * This is the sum of the field widths: 3×4 + 2×2 + 10 + 1 + 10 + 1 + 2 + 2×4 = 48. It must
         * change whenever a field is added, removed or resized, or deserializeArrayFrom will slice
         * records at the wrong boundaries.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 48
    }

    // Wire representations of the properties, written by serialize()
    @Transient
    private val _hfpAudioFramesSuccess: UInt32 = UInt32(hfpAudioFramesSuccess)

    @Transient
    private val _hfpAudioFramesLost: UInt32 = UInt32(hfpAudioFramesLost)

    @Transient
    private val _a2dpAudioFramesSuccess: UInt32 = UInt32(a2dpAudioFramesSuccess)

    @Transient
    private val _a2dpBufferUnderflows: UInt16 = UInt16(a2dpBufferUnderflows)

    @Transient
    private val _a2dpBufferOverflows: UInt16 = UInt16(a2dpBufferOverflows)

    /**
     * Each Short in channelMap0 becomes one UInt8 entry, converted once when the instance is
     * constructed.
     */
    @Transient
    private val _channelMap0: Array<UInt8> = channelMap0.map { item ->
        UInt8(item)
    }.toTypedArray()

    @Transient
    private val _deviceHandle0: UInt8 = UInt8(deviceHandle0)

    @Transient
    private val _channelMap1: Array<UInt8> = channelMap1.map { item ->
        UInt8(item)
    }.toTypedArray()

    @Transient
    private val _deviceHandle1: UInt8 = UInt8(deviceHandle1)

    @Transient
    private val _reserved: UInt16 = UInt16(reserved)

    @Transient
    private val _hfpAudioFirstTxAttemptSuccess: UInt32 = UInt32(hfpAudioFirstTxAttemptSuccess)

    @Transient
    private val _hfpAudioFirstTxAttemptFailed: UInt32 = UInt32(hfpAudioFirstTxAttemptFailed)

    /**
     * Writes the precomputed wire values into a new stream in exactly the order deserializeFrom
     * reads them; reordering any call here without the matching change there breaks round trips.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_hfpAudioFramesSuccess)
        stream.serialize(_hfpAudioFramesLost)
        stream.serialize(_a2dpAudioFramesSuccess)
        stream.serialize(_a2dpBufferUnderflows)
        stream.serialize(_a2dpBufferOverflows)
        // The cast lets the UInt8 array pass as StreamSerializable elements, and the count
        // argument tells serializeArray how many entries to write.
        stream.serializeArray(_channelMap0 as Array<StreamSerializable>, CHANNEL_MAP0_COUNT)
        stream.serialize(_deviceHandle0)
        stream.serializeArray(_channelMap1 as Array<StreamSerializable>, CHANNEL_MAP1_COUNT)
        stream.serialize(_deviceHandle1)
        stream.serialize(_reserved)
        stream.serialize(_hfpAudioFirstTxAttemptSuccess)
        stream.serialize(_hfpAudioFirstTxAttemptFailed)
        return stream.getBytes()
    }

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes null or any other type return false before the cast below
        // runs.
        if (javaClass != other?.javaClass) return false

        other as BtClassicRxStatisticsV3

        if (hfpAudioFramesSuccess != other.hfpAudioFramesSuccess) return false
        if (hfpAudioFramesLost != other.hfpAudioFramesLost) return false
        if (a2dpAudioFramesSuccess != other.a2dpAudioFramesSuccess) return false
        if (a2dpBufferUnderflows != other.a2dpBufferUnderflows) return false
        if (a2dpBufferOverflows != other.a2dpBufferOverflows) return false
        if (!channelMap0.contentEquals(other.channelMap0)) return false
        if (deviceHandle0 != other.deviceHandle0) return false
        if (!channelMap1.contentEquals(other.channelMap1)) return false
        if (deviceHandle1 != other.deviceHandle1) return false
        if (reserved != other.reserved) return false
        if (hfpAudioFirstTxAttemptSuccess != other.hfpAudioFirstTxAttemptSuccess) return false
        return hfpAudioFirstTxAttemptFailed == other.hfpAudioFirstTxAttemptFailed
    }

    /**
     * Combines the fields with the usual 31-multiplier scheme and uses contentHashCode for the
     * arrays, so instances that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = hfpAudioFramesSuccess.hashCode()
        result = 31 * result + hfpAudioFramesLost.hashCode()
        result = 31 * result + a2dpAudioFramesSuccess.hashCode()
        result = 31 * result + a2dpBufferUnderflows.hashCode()
        result = 31 * result + a2dpBufferOverflows.hashCode()
        result = 31 * result + channelMap0.contentHashCode()
        result = 31 * result + deviceHandle0.hashCode()
        result = 31 * result + channelMap1.contentHashCode()
        result = 31 * result + deviceHandle1.hashCode()
        result = 31 * result + reserved.hashCode()
        result = 31 * result + hfpAudioFirstTxAttemptSuccess.hashCode()
        result = 31 * result + hfpAudioFirstTxAttemptFailed.hashCode()
        return result
    }
}
