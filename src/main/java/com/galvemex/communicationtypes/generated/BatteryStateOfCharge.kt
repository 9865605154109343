/*
 * Converts a battery charge percentage to and from a single byte. The percent's raw unsigned byte
 * is copied into a field at construction, and serialize writes that byte through a stream in the
 * requested byte order. The companion rebuilds one value, or a run of them, from bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Battery state of charge.
 * @param bsocLevel Battery state of charge level, in percent.
 */
@Serializable
public data class BatteryStateOfCharge(public val bsocLevel: Percent) : StructureType {
    /**
     * Transient keeps this raw copy out of kotlinx serialization output, so only bsocLevel appears
     * there.
     */
    @Transient
    private val _bsocLevel: UInt8 = bsocLevel.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_bsocLevel)
        return stream.bytes
    }

    public companion object {

        /**
         * Matches the single UInt8 that serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Defaults to little-endian, though order cannot change a one-byte value.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateOfCharge {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val bsocLevel = Percent(UInt8.deserializeFrom(stream))
            return BatteryStateOfCharge(bsocLevel)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateOfCharge> {
            val destArray = ArrayList<BatteryStateOfCharge>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat (count) {
                // Each item gets its own one-byte slice, so a count of 3 reads bytes 0, 1 and 2 in
                // order.
                val item = deserializeFrom(stream.getBytes(1), byteOrder)
                destArray.add(item)
            }
            return destArray.toTypedArray()
        }

    }

}
