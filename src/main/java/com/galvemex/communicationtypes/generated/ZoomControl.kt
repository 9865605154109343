/*
 * Holds a configured and an applied Direction and converts them to and from bytes. Each direction
 * is written through an Enum8 field, configured first and then applied, and deserializeFrom reads
 * them back in that same order. deserializeArrayFrom cuts a byte array into fixed-size records and
 * decodes each one through deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ZoomControl(
    public val configuredDirection: Direction,
    public val appliedDirection: Direction
) : StructureType {
    /**
     * Built once at construction from each Direction's value and kept out of kotlinx
     * serialization; only serialize reads them.
     */
    @Transient
    private val _configuredDirection: Enum8 = Enum8(configuredDirection.value)
    @Transient
    private val _appliedDirection: Enum8 = Enum8(appliedDirection.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // This write order sets the byte layout, and the two reads in deserializeFrom must keep
        // the same order.
        stream.serialize(_configuredDirection)
        stream.serialize(_appliedDirection)

        return stream.getBytes()
    }

    public companion object {
        /**
         * The size of one record; deserializeArrayFrom requests this many bytes per element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ZoomControl> {
            val list = ArrayList<ZoomControl>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Every pass asks the one stream over the input for SERIALIZED_BYTE_COUNT bytes, so
            // count 3 makes three 2-byte requests, 6 bytes in all.
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            ZoomControl {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The first Enum8 read becomes configuredDirection and the second becomes
            // appliedDirection, which mirrors serialize.
            return ZoomControl(
                Direction.createFromValue(Enum8.deserializeFrom(stream).get()),
                Direction.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }
    }
}
