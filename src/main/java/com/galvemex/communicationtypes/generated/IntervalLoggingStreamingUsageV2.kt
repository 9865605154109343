/*
 * Holds seven integer counters that each become a UInt16 wrapper at construction and can be
 * written to, or read back from, a fixed 14-byte binary layout through StreamSerializableStream.
 * serialize writes the wrappers one after another, and deserializeFrom reads them in that same
 * order. deserializeArrayFrom splits a buffer into consecutive 14-byte entries and parses each
 * one. Field order must match in serialize and deserializeFrom, or values land in the wrong
 * properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data public class IntervalLoggingStreamingUsageV2(
    public val mediaStreamer: Int,
    public val btA2dp: Int,
    public val btHfpPhone: Int,
    public val btHfpVoiceAssistant: Int,
    public val rogerSchool: Int,
    public val rogerAdult: Int,
    public val airstreamMic: Int,
) : StructureType {
    @Transient
    private val _mediaStreamer: UInt16 = UInt16(mediaStreamer)
    @Transient
    private val _btA2dp: UInt16 = UInt16(btA2dp)
    @Transient
    private val _btHfpPhone: UInt16 = UInt16(btHfpPhone)
    @Transient
    private val _btHfpVoiceAssistant: UInt16 = UInt16(btHfpVoiceAssistant)
    @Transient
    private val _rogerSchool: UInt16 = UInt16(rogerSchool)
    @Transient
    private val _rogerAdult: UInt16 = UInt16(rogerAdult)
    @Transient
    private val _airstreamMic: UInt16 = UInt16(airstreamMic)

    /**
     * byteOrder sets the byte order of each field, and the returned array is the concatenation of
     * the seven fields in declaration order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val resultStream = StreamSerializableStream(byteOrder = byteOrder)

        resultStream.serialize(_mediaStreamer)

        resultStream.serialize(_btA2dp)

        resultStream.serialize(_btHfpPhone)

        resultStream.serialize(_btHfpVoiceAssistant)

        resultStream.serialize(_rogerSchool)

        resultStream.serialize(_rogerAdult)

        resultStream.serialize(_airstreamMic)

        return resultStream.bytes
    }

    public companion object {
        /**
         * 14 is seven fields of two bytes each, and deserializeArrayFrom cuts the input into
         * entries of this size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 14

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingStreamingUsageV2> {
            val result = ArrayList<IntervalLoggingStreamingUsageV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Entries are read back to back, so entry i starts at byte 14 * i; for example, a
            // count of 3 consumes 42 bytes.
            for (i in 0 until count) {
                val bytesForEntry = stream.getBytes(SERIALIZED_BYTE_COUNT)
                // Each slice is parsed with its own fresh stream, so every entry is read from its
                // own first byte.
                val value = deserializeFrom(bytesForEntry, byteOrder)
                result.add(value)
            }

            return result.toTypedArray()
        }

        /**
         * Little-endian is the default byte order, and the fields are read in exactly the order
         * serialize writes them.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingStreamingUsageV2 {
            val resultStream = StreamSerializableStream(bytes, byteOrder)

            val mediaStreamer = UInt16.deserializeFrom(resultStream).get()
            val btA2dp = UInt16.deserializeFrom(resultStream).get()
            val btHfpPhone = UInt16.deserializeFrom(resultStream).get()
            val btHfpVoiceAssistant = UInt16.deserializeFrom(resultStream).get()
            val rogerSchool = UInt16.deserializeFrom(resultStream).get()
            val rogerAdult = UInt16.deserializeFrom(resultStream).get()
            val airstreamMic = UInt16.deserializeFrom(resultStream).get()
            return IntervalLoggingStreamingUsageV2(
                mediaStreamer,
                btA2dp,
                btHfpPhone,
                btHfpVoiceAssistant,
                rogerSchool,
                rogerAdult,
                airstreamMic,
            )
        }
    }
}
