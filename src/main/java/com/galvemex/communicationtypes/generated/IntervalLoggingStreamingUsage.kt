/*
 * Models a fixed six-byte record of three 16-bit counts and converts it to and from raw bytes.
 * deserializeFrom reads the three values in declaration order from a StreamSerializableStream, and
 * deserializeArrayFrom cuts a byte array into consecutive six-byte records for it. serialize
 * writes the same three UInt16 wrappers back in that order, so the field order must stay matched
 * in both paths. Reading defaults to little-endian, and the caller supplies the byte order when
 * writing.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingStreamingUsage (
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfp: Int,
) : StructureType {

    companion object {
        /**
         * Three UInt16 fields take two bytes each, and deserializeArrayFrom steps by this amount,
         * so the record at index 2 starts at byte 12.
         */
        const val SERIALIZED_BYTE_COUNT = 6

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN ) : Array<IntervalLoggingStreamingUsage> {
            val result = arrayListOf<IntervalLoggingStreamingUsage>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each iteration takes the next six bytes from the shared stream, so count records
                // consume count * 6 bytes.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : IntervalLoggingStreamingUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return IntervalLoggingStreamingUsage(
                mediaStreamer = UInt16.deserializeFrom(stream).get(),
                btA2dp = UInt16.deserializeFrom(stream).get(),
                btHfp = UInt16.deserializeFrom(stream).get(),
            )
        }
    }

    // Wire representations, excluded from kotlinx serialization
    @Transient
    private val _mediaStreamer = UInt16(mediaStreamer)
    @Transient
    private val _btA2dp = UInt16(btA2dp)
    @Transient
    private val _btHfp = UInt16(btHfp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class != other::class) return false

        other as IntervalLoggingStreamingUsage

        if (mediaStreamer != other.mediaStreamer) return false
        if (btA2dp != other.btA2dp) return false
        if (btHfp != other.btHfp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaStreamer
        result = 31 * result + btA2dp
        result = 31 * result + btHfp
        return result
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The write order mirrors the read order in deserializeFrom, so a round trip gives back
        // equal values.
        stream.serialize(_mediaStreamer)
        stream.serialize(_btA2dp)
        stream.serialize(_btHfp)

        return stream.getBytes()
    }
}
