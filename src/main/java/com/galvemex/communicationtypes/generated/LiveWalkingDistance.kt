/*
 * Encodes a walking distance as one unsigned 32-bit field and decodes it back, either singly or as
 * a packed array of fixed-width records. The Long distance is wrapped in UInt32 when an instance
 * is built, serialize writes that wrapper in the chosen byte order, and the companion reads
 * records back from a byte stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LiveWalkingDistance(
    public val distance: Long,
) : StructureType {
    /**
     * Marked Transient so kotlinx serialization skips this derived field; it is rebuilt from
     * distance each time an instance is constructed.
     */
    @Transient
    private val _distance: UInt32 = UInt32(distance)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(_distance)
    }.bytes

    public companion object {
        /**
         * Fixed width of one encoded record, used to slice array input, so a count of 3 reads 12
         * bytes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): LiveWalkingDistance = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder).let { stream ->
            LiveWalkingDistance(
                distance = UInt32.deserializeFrom(stream).get(),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<LiveWalkingDistance> = ArrayList<LiveWalkingDistance>().let { list ->
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            list.apply {
                repeat(count) {
                    // Each pass requests SERIALIZED_BYTE_COUNT bytes from the shared stream and
                    // decodes them as one record; a count of zero yields an empty array.
                    add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
                }
            }.toTypedArray()
        }
    }
}
