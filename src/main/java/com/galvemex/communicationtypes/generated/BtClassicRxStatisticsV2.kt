/*
 * Holds a fixed 38-byte record of receive counters, two 10-entry byte maps and two one-byte
 * handles, and converts it to and from bytes through StreamSerializableStream. deserializeFrom
 * reads the fields in declaration order from one byte array, and deserializeArrayFrom cuts a
 * longer buffer into consecutive 38-byte slices and hands each slice to deserializeFrom.
 * Construction also builds private wire-width wrappers for every property, and serialize writes
 * those wrappers in the same order, so the read and write sequences must change together. equals,
 * hashCode and toString are overridden so that the two arrays are compared, hashed and printed by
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
 * Each property uses a Kotlin type wider than its wire field: Long for the 4-byte counters, Int
 * for the 2-byte counters and Short for the 1-byte values, so each type has room for every
 * unsigned value of that width.
 */
@Serializable
data class BtClassicRxStatisticsV2(
    val hfpAudioFramesSuccess: Long,
    val hfpAudioFramesLost: Long,
    val a2dpAudioFramesSuccess: Long,
    val a2dpBufferUnderflows: Int,
    val a2dpBufferOverflows: Int,
    val channelMap0: Array<Short>,
    val deviceHandle0: Short,
    val channelMap1: Array<Short>,
    val deviceHandle1: Short,
) : StructureType {
    companion object {
        /**
         * Sum of the field widths: 3 × 4 + 2 × 2 + 10 + 1 + 10 + 1 = 38, which matches the literal
         * 38 used as the slice size in deserializeArrayFrom.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 38

        /**
         * The literal 10 passed when reading and writing channelMap0 equals this value.
         */
        const val CHANNEL_MAP0_COUNT: Int = 10

        const val CHANNEL_MAP1_COUNT: Int = 10

        /**
         * Decodes count back-to-back records from one buffer. With count 3 it takes bytes 0–37,
         * 38–75 and 76–113, and with count 0 it returns an empty array without reading anything.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BtClassicRxStatisticsV2> {
            val returnArray: ArrayList<BtClassicRxStatisticsV2> = ArrayList()
            val byteStream: StreamSerializableStream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder
            )
            for (n in 0.until(count)) {
                // Each getBytes call takes the next 38 bytes from the shared stream, so every
                // record starts on a 38-byte boundary no matter how deserializeFrom reads its
                // slice.
                returnArray.add(BtClassicRxStatisticsV2.Companion.deserializeFrom(
                    bytes = byteStream.getBytes(sizeBytes = 38),
                    byteOrder = byteOrder
                ))
            }

            return returnArray.toTypedArray()
        }

        /**
         * All reads consume the same stream, so the statement order fixes the layout: bytes 0–11
         * hold the three 4-byte counters, 12–15 the two 2-byte counters, 16–25 channelMap0, 26
         * deviceHandle0, 27–36 channelMap1 and 37 deviceHandle1.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            BtClassicRxStatisticsV2 {
            val byteStream: StreamSerializableStream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder
            )

            // The byteOrder given to the stream decides how the 4-byte and 2-byte fields are
            // assembled. The single-byte fields read the same in either order.
            val hfpAudioFramesSuccess: Long = UInt32.Companion.deserializeFrom(stream =
                byteStream).get()

            val hfpAudioFramesLost: Long = UInt32.Companion.deserializeFrom(stream = byteStream).get()

            val a2dpAudioFramesSuccess: Long = UInt32.Companion.deserializeFrom(stream = byteStream).get()

            val a2dpBufferUnderflows: Int = UInt16.Companion.deserializeFrom(stream = byteStream).get()

            val a2dpBufferOverflows: Int = UInt16.Companion.deserializeFrom(stream = byteStream).get()

            // Reads exactly 10 one-byte entries regardless of how many bytes remain, so
            // channelMap0 always has 10 elements after decoding.
            val channelMap0: Array<Short> = UInt8.Companion.deserializeArrayFrom(
                stream = byteStream,
                count = 10
            ).get()

            val deviceHandle0: Short = UInt8.Companion.deserializeFrom(stream = byteStream).get()

            val channelMap1: Array<Short> = UInt8.Companion.deserializeArrayFrom(
                stream = byteStream,
                count = 10
            ).get()

            val deviceHandle1: Short = UInt8.Companion.deserializeFrom(stream = byteStream).get()

            return BtClassicRxStatisticsV2(
                hfpAudioFramesSuccess = hfpAudioFramesSuccess,
                hfpAudioFramesLost = hfpAudioFramesLost,
                a2dpAudioFramesSuccess = a2dpAudioFramesSuccess,
                a2dpBufferUnderflows = a2dpBufferUnderflows,
                a2dpBufferOverflows = a2dpBufferOverflows,
                channelMap0 = channelMap0,
                deviceHandle0 = deviceHandle0,
                channelMap1 = channelMap1,
                deviceHandle1 = deviceHandle1
            )
        }
    }

    // Wire-format representations of the properties, excluded from kotlinx serialization
    @Transient
    private val _hfpAudioFramesSuccess: UInt32 = UInt32(value = hfpAudioFramesSuccess)

    @Transient
    private val _hfpAudioFramesLost: UInt32 = UInt32(value = hfpAudioFramesLost)

    @Transient
    private val _a2dpAudioFramesSuccess: UInt32 = UInt32(value = a2dpAudioFramesSuccess)

    @Transient
    private val _a2dpBufferUnderflows: UInt16 = UInt16(value = a2dpBufferUnderflows)

    @Transient
    private val _a2dpBufferOverflows: UInt16 = UInt16(value = a2dpBufferOverflows)

    /**
     * map builds a new array when the object is constructed. Assigning a new element into
     * channelMap0 afterwards changes equals, hashCode and toString, but not the bytes that
     * serialize writes.
     */
    @Transient
    private val _channelMap0: Array<UInt8> = channelMap0.map { UInt8(value = it) }.toTypedArray()

    @Transient
    private val _deviceHandle0: UInt8 = UInt8(value = deviceHandle0)

    @Transient
    private val _channelMap1: Array<UInt8> = channelMap1.map { UInt8(value = it) }.toTypedArray()

    @Transient
    private val _deviceHandle1: UInt8 = UInt8(value = deviceHandle1)

    /**
     * A generated data-class equals would compare the array properties by reference, so two
     * decodes of the same bytes would differ. contentEquals compares them element by element
     * instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class != other::class) return false

        // This smart cast is what lets the comparisons below read other's properties. The class
        // check above has already rejected every other type.
        if (other !is BtClassicRxStatisticsV2) return false

        if (this.hfpAudioFramesSuccess != other.hfpAudioFramesSuccess) return false
        if (this.hfpAudioFramesLost != other.hfpAudioFramesLost) return false
        if (this.a2dpAudioFramesSuccess != other.a2dpAudioFramesSuccess) return false
        if (this.a2dpBufferUnderflows != other.a2dpBufferUnderflows) return false
        if (this.a2dpBufferOverflows != other.a2dpBufferOverflows) return false
        if (!this.channelMap0.contentEquals(other.channelMap0)) return false
        if (this.deviceHandle0 != other.deviceHandle0) return false
        if (!this.channelMap1.contentEquals(other.channelMap1)) return false
        if (this.deviceHandle1 != other.deviceHandle1) return false

        return true
    }

    /**
     * Uses the same nine fields as equals, with contentHashCode for the arrays, so objects that
     * are equal by content always hash the same. Each step multiplies the running value by 31
     * before adding the next field.
     */
    override fun hashCode(): Int {
        var result: Int = this.hfpAudioFramesSuccess.hashCode()

        result = (31 * result) + this.hfpAudioFramesLost.hashCode()
        result = (31 * result) + this.a2dpAudioFramesSuccess.hashCode()
        result = (31 * result) + this.a2dpBufferUnderflows.hashCode()
        result = (31 * result) + this.a2dpBufferOverflows.hashCode()
        result = (31 * result) + this.channelMap0.contentHashCode()
        result = (31 * result) + this.deviceHandle0.hashCode()
        result = (31 * result) + this.channelMap1.contentHashCode()
        result = (31 * result) + this.deviceHandle1.hashCode()

        return result
    }

    /**
     * contentToString renders the maps as element lists, for example "channelMap0=[0, 1, 2, …]",
     * rather than an array identity string.
     */
    override fun toString(): String {
        val hfpAudioFramesSuccess: Long = this.hfpAudioFramesSuccess

        val hfpAudioFramesLost: Long = this.hfpAudioFramesLost

        val a2dpAudioFramesSuccess: Long = this.a2dpAudioFramesSuccess

        val a2dpBufferUnderflows: Int = this.a2dpBufferUnderflows

        val a2dpBufferOverflows: Int = this.a2dpBufferOverflows

        val channelMap0: String = this.channelMap0.contentToString()

        val deviceHandle0: Short = this.deviceHandle0

        val channelMap1: String = this.channelMap1.contentToString()

        val deviceHandle1: Short = this.deviceHandle1

        return buildString(builderAction = {
            this@buildString.append("BtClassicRxStatisticsV2")
            this@buildString.append("(")
            this@buildString.append("hfpAudioFramesSuccess=")
            this@buildString.append(hfpAudioFramesSuccess)
            this@buildString.append(", ")
            this@buildString.append("hfpAudioFramesLost=")
            this@buildString.append(hfpAudioFramesLost)
            this@buildString.append(", ")
            this@buildString.append("a2dpAudioFramesSuccess=")
            this@buildString.append(a2dpAudioFramesSuccess)
            this@buildString.append(", ")
            this@buildString.append("a2dpBufferUnderflows=")
            this@buildString.append(a2dpBufferUnderflows)
            this@buildString.append(", ")
            this@buildString.append("a2dpBufferOverflows=")
            this@buildString.append(a2dpBufferOverflows)
            this@buildString.append(", ")
            this@buildString.append("channelMap0=")
            this@buildString.append(channelMap0)
            this@buildString.append(", ")
            this@buildString.append("deviceHandle0=")
            this@buildString.append(deviceHandle0)
            this@buildString.append(", ")
            this@buildString.append("channelMap1=")
            this@buildString.append(channelMap1)
            this@buildString.append(", ")
            this@buildString.append("deviceHandle1=")
            this@buildString.append(deviceHandle1)
            this@buildString.append(")")
        })
    }

    /**
     * Writes the wire wrappers in the same order that deserializeFrom reads them. The same
     * byteOrder must be used on both sides for the multi-byte counters to decode back to the same
     * values.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val byteStream: StreamSerializableStream = StreamSerializableStream(
            byteOrder = byteOrder
        )

        byteStream.serialize(type = _hfpAudioFramesSuccess)

        byteStream.serialize(type = _hfpAudioFramesLost)

        byteStream.serialize(type = _a2dpAudioFramesSuccess)

        byteStream.serialize(type = _a2dpBufferUnderflows)

        byteStream.serialize(type = _a2dpBufferOverflows)

        // Passes a count of 10 for channelMap0, the same length that deserializeFrom reads for it.
        byteStream.serializeArray(
            types = _channelMap0,
            count = 10
        )

        byteStream.serialize(type = _deviceHandle0)

        byteStream.serializeArray(
            types = _channelMap1,
            count = 10
        )

        byteStream.serialize(type = _deviceHandle1)

        // The result is the concatenation of everything written above in call order, ready to be
        // read back by deserializeFrom.
        return byteStream.getBytes()
    }
}
