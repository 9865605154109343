/*
 * Holds one set of receive statistics and converts it to and from a fixed binary layout: four
 * 32-bit counters, five 8-bit channel map entries, an 8-bit device handle and a 16-bit reserved
 * field, in that order. At construction each property is wrapped in a matching UInt32, UInt8 or
 * UInt16 value, and serialize writes those through a StreamSerializableStream. The companion's
 * deserializeFrom reads the fields back in the same order, and deserializeArrayFrom splits a
 * buffer into consecutive fixed-size records.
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
import java.util.Arrays

/**
 * The properties use wider Kotlin types than their wire fields, such as Long for the 32-bit
 * counters and Short for the 8-bit entries. deserializeFrom always fills channelMap with exactly
 * CHANNEL_MAP_COUNT entries.
 */
@Serializable
public data class DmRxStatistics public constructor(
    public val rxPktSuccess: Long,
    public val rxPktLost: Long,
    public val audioFramesSuccess: Long,
    public val audioFramesLost: Long,
    public val channelMap: Array<Short>,
    public val deviceHandle: Short,
    public val reserved: Int,
) : StructureType {
    /**
     * The write order here must match the read order in deserializeFrom, or fields shift on round
     * trip. Unlike deserializeFrom, the caller must always pass a byte order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.apply {
            serialize(_rxPktSuccess)
            serialize(_rxPktLost)
            serialize(_audioFramesSuccess)
            serialize(_audioFramesLost)
            // CHANNEL_MAP_COUNT is passed with the array so the written entry count is fixed
            // rather than taken from the array length.
            serializeArray(_channelMap, CHANNEL_MAP_COUNT)
            serialize(_deviceHandle)
            serialize(_reserved)
        }
        return stream.getBytes()
    }

    // Wire representations written by serialize(); not part of the serial form.
    @Transient
    private val _rxPktSuccess: UInt32 = UInt32(rxPktSuccess)

    @Transient
    private val _rxPktLost: UInt32 = UInt32(rxPktLost)

    @Transient
    private val _audioFramesSuccess: UInt32 = UInt32(audioFramesSuccess)

    @Transient
    private val _audioFramesLost: UInt32 = UInt32(audioFramesLost)

    /**
     * Each Short entry is converted on its own, so _channelMap keeps the order of channelMap.
     */
    @Transient
    private val _channelMap: Array<UInt8> = channelMap.map(::UInt8).toTypedArray()

    @Transient
    private val _deviceHandle: UInt8 = UInt8(deviceHandle)

    @Transient
    private val _reserved: UInt16 = UInt16(reserved)

    /**
     * Arrays are compared by content here, because plain == on an Array only checks identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DmRxStatistics
        if (rxPktSuccess != other.rxPktSuccess) return false
        if (rxPktLost != other.rxPktLost) return false
        if (audioFramesSuccess != other.audioFramesSuccess) return false
        if (audioFramesLost != other.audioFramesLost) return false
        if (!channelMap.contentEquals(other.channelMap)) return false
        if (deviceHandle != other.deviceHandle) return false
        if (reserved != other.reserved) return false
        return true
    }

    /**
     * Uses contentHashCode so that instances equal under equals, including equal channel maps,
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = rxPktSuccess.hashCode()
        result = 31 * result + rxPktLost.hashCode()
        result = 31 * result + audioFramesSuccess.hashCode()
        result = 31 * result + audioFramesLost.hashCode()
        result = 31 * result + channelMap.contentHashCode()
        result = 31 * result + deviceHandle.hashCode()
        result = 31 * result + reserved.hashCode()
        return result
    }

    /**
     * Arrays.toString prints the channel map entries instead of an array identity.
     */
    override fun toString(): String =
        "DmRxStatistics(rxPktSuccess=$rxPktSuccess, rxPktLost=$rxPktLost, audioFramesSuccess=$audioFramesSuccess, audioFramesLost=$audioFramesLost, channelMap=${Arrays.toString(
            channelMap)}, deviceHandle=$deviceHandle, reserved=$reserved)"

    public companion object {
        public const val CHANNEL_MAP_COUNT: Int = 5

        /**
         * 4 counters × 4 bytes + 5 map bytes + 1 handle byte + 2 reserved bytes = 24.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 24

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DmRxStatistics {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return DmRxStatistics(
                rxPktSuccess = UInt32.deserializeFrom(stream).get(),
                rxPktLost = UInt32.deserializeFrom(stream).get(),
                audioFramesSuccess = UInt32.deserializeFrom(stream).get(),
                audioFramesLost = UInt32.deserializeFrom(stream).get(),
                channelMap = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP_COUNT).get(),
                deviceHandle = UInt8.deserializeFrom(stream).get(),
                reserved = UInt16.deserializeFrom(stream).get(),
            )
        }

        /**
         * Parses count records from one shared stream, taking SERIALIZED_BYTE_COUNT bytes each, so
         * record i starts at byte i × 24. For example, count 3 consumes 72 bytes, and count 0
         * returns an empty array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<DmRxStatistics> {
            val results = ArrayList<DmRxStatistics>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each 24-byte slice is decoded on its own with the same byte order as the outer
                // stream.
                deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder).also(results::add)
            }
            return results.toTypedArray()
        }
    }
}
