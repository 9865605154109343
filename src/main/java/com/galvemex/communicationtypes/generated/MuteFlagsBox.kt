/*
 * Holds one MuteFlags value in the device's byte format. serialize writes the value as an Enum8
 * through a StreamSerializableStream. The companion rebuilds one box, or several, from raw bytes,
 * where each element takes SERIALIZED_BYTE_COUNT bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

/**
 * Storage type for MuteFlags
 */
@kotlinx.serialization.Serializable
data class MuteFlagsBox(
    val muteFlags: MuteFlags
) : StructureType {

    companion object {

        /** Number of bytes it takes, to serialize a single MuteFlags value */
        const val SERIALIZED_BYTE_COUNT = 1

        /** Deserialize an array of MuteFlagsBox from a stream of raw bytes */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MuteFlagsBox> {
            val result = ArrayList<MuteFlagsBox>()
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            // Each pass asks the stream for one element's bytes, so a count of 3 makes three
            // one-byte requests, and a count of 0 returns an empty array.
            for (i in 0 until count) {
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(bytes = elementBytes, byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MuteFlagsBox {
            // Reads an Enum8 from the given bytes and uses its get() result as the raw Short for
            // the new MuteFlags.
            val hackedStream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            return MuteFlagsBox(
                muteFlags = MuteFlags.createFromValue(value = Enum8.deserializeFrom(stream = hackedStream).get())
            )
        }
    }

    /**
     * Built once from muteFlags.value when the box is constructed. Transient keeps this field out
     * of kotlinx serialization, so only muteFlags appears there.
     */
    @kotlinx.serialization.Transient
    private val _muteFlags = Enum8 (
        value = this.muteFlags.value
    )

    /**
     * Writes only the cached Enum8, so the output follows its encoding in the requested byte
     * order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_muteFlags)
        return stream.getBytes()
    }

}
