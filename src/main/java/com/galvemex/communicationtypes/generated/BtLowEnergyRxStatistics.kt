/*
 * Holds one fixed 28-byte record: two 32-bit connection-event counters, three groups of a 5-byte
 * channel map plus a one-byte device handle, and a 16-bit reserved field. The public properties
 * keep plain Kotlin numbers, and transient UInt wrappers built from them at construction are what
 * serialize writes. deserializeFrom reads the fields back in the same order, so the field order in
 * serialize and deserializeFrom must change together. equals and hashCode are overridden because
 * data-class equality on Array compares references, not contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
data class BtLowEnergyRxStatistics (
    val connEvtSuccess: Long,
    val connEvtLost: Long,
    val channelMap0: Array<kotlin.Short>,
    val deviceHandle0: kotlin.Short,
    val channelMap1: Array<kotlin.Short>,
    val deviceHandle1: kotlin.Short,
    val channelMap2: Array<kotlin.Short>,
    val deviceHandle2: kotlin.Short,
    val reserved: Int
) : StructureType {
    @Transient
    private val _connEvtSuccess = UInt32(connEvtSuccess)
    @Transient
    private val _connEvtLost = UInt32(connEvtLost)
    @Transient
    private val _channelMap0 = channelMap0.map { UInt8(it) }.toTypedArray()
    @Transient
    private val _deviceHandle0 = UInt8(deviceHandle0)
    @Transient
    private val _channelMap1 = channelMap1.map { UInt8(it) }.toTypedArray()
    @Transient
    private val _deviceHandle1 = UInt8(deviceHandle1)
    @Transient
    private val _channelMap2 = channelMap2.map { UInt8(it) }.toTypedArray()
    @Transient
    private val _deviceHandle2 = UInt8(deviceHandle2)
    @Transient
    private val _reserved = UInt16(reserved)

    /**
     * The class check uses the Java class, so a subclass instance never equals this one; arrays
     * are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BtLowEnergyRxStatistics

        if (connEvtSuccess != other.connEvtSuccess) return false
        if (connEvtLost != other.connEvtLost) return false
        if (!(channelMap0 contentEquals other.channelMap0)) return false
        if (deviceHandle0 != other.deviceHandle0) return false
        if (!(channelMap1 contentEquals other.channelMap1)) return false
        if (deviceHandle1 != other.deviceHandle1) return false
        if (!(channelMap2 contentEquals other.channelMap2)) return false
        if (deviceHandle2 != other.deviceHandle2) return false
        if (reserved != other.reserved) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, with arrays hashed by content, so equal
     * records get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + connEvtSuccess.hashCode()
        result = result * 31 + connEvtLost.hashCode()
        result = result * 31 + channelMap0.contentHashCode()
        result = result * 31 + deviceHandle0.hashCode()
        result = result * 31 + channelMap1.contentHashCode()
        result = result * 31 + deviceHandle1.hashCode()
        result = result * 31 + channelMap2.contentHashCode()
        result = result * 31 + deviceHandle2.hashCode()
        result = result * 31 + reserved.hashCode()
        return result
    }

/**
 * Byte layout: 4 + 4 for the counters, then three times 5 map bytes and 1 handle byte, then 2
 * reserved bytes, giving 8 + 18 + 2 = 28.
 */
override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_connEvtSuccess)
        stream.serialize(_connEvtLost)
        stream.serializeArray(_channelMap0, 5)
        stream.serialize(_deviceHandle0)
        stream.serializeArray(_channelMap1, 5)
        stream.serialize(_deviceHandle1)
        stream.serializeArray(_channelMap2, 5)
        stream.serialize(_deviceHandle2)
        stream.serialize(_reserved)
        return stream.getBytes()
    }

    companion object {
        /**
         * Record size in bytes; it must match the layout written by serialize, and
         * deserializeArrayFrom uses it to split the input into records.
         */
        const val SERIALIZED_BYTE_COUNT = 28

        const val CHANNEL_MAP0_COUNT = 5

        const val CHANNEL_MAP1_COUNT = 5

        const val CHANNEL_MAP2_COUNT = 5

        /**
         * Reads the fields in the exact order serialize writes them, each read continuing from the
         * previous one; the byte order defaults to little-endian.
         */
        fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtLowEnergyRxStatistics {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BtLowEnergyRxStatistics(
                connEvtSuccess = UInt32.deserializeFrom(stream).get(),
                connEvtLost = UInt32.deserializeFrom(stream).get(),
                channelMap0 = UInt8.deserializeArrayFrom(stream, 5).get(),
                deviceHandle0 = UInt8.deserializeFrom(stream).get(),
                channelMap1 = UInt8.deserializeArrayFrom(stream, 5).get(),
                deviceHandle1 = UInt8.deserializeFrom(stream).get(),
                channelMap2 = UInt8.deserializeArrayFrom(stream, 5).get(),
                deviceHandle2 = UInt8.deserializeFrom(stream).get(),
                reserved = UInt16.deserializeFrom(stream).get()
            )
        }

        /**
         * Takes count records of SERIALIZED_BYTE_COUNT bytes in turn from one stream and decodes
         * each separately; for example, count 2 covers 56 bytes.
         */
        fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtLowEnergyRxStatistics>
        {
            val list = ArrayList<BtLowEnergyRxStatistics>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

    }
}
