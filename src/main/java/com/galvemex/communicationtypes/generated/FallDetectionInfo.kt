package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This data type provides information about a fall detection event.
 */
@Serializable
data class FallDetectionInfo(
        /**
         * The boot cycle id of this event.
         */
        val bootCycleId: Long,

        /**
         * The time since boot of this event.
         */
        val timeSinceBoot: Int,

        /**
         * The fall detection event that occurred.
         */
        val eventType: FallDetectionEvent,
): StructureType {

    /**
     * Wire wrappers are excluded from kotlinx serialization; only the three constructor values are
     * serialized there.
     */
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)

    @Transient
    private val _timeSinceBoot = UInt24(timeSinceBoot)

    @Transient
    private val _eventType = Enum8(eventType.value)


    /**
     * Serialize this stream into a byte array.
     *
     * @param byteOrder The [ByteOrder] in which to serialize this stream.
     * @return This stream serialized as byte array.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Write order is the wire layout and must match the read order in deserializeFrom: boot
        // cycle id, then time since boot, then event type.
        stream.serialize(_bootCycleId)
        stream.serialize(_timeSinceBoot)
        stream.serialize(_eventType)

        return stream.bytes
    }

    /**
     * Prints only the constructor values, leaving out the wire wrappers.
     */
    override fun toString(): String  = buildString {
        append("FallDetectionInfo(bootCycleId=")
        append(bootCycleId)
        append(", timeSinceBoot=")
        append(timeSinceBoot)
        append(", eventType=")
        append(eventType)
        append(")")
    }


    companion object {

        /**
         * Deserializes a [FallDetectionInfo] from bytes with given [byteOrder].
         *
         * @param bytes The serialized [FallDetectionInfo] as byte array.
         * @param byteOrder The [ByteOrder] of this stream.
         * @return The [FallDetectionInfo] created from given [bytes] and [byteOrder].
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FallDetectionInfo {

            val stream = StreamSerializableStream(bytes, byteOrder)

            // Arguments are read in the same order serialize writes them, each consuming its own
            // width from the stream.
            return FallDetectionInfo(
                    UInt32
                    .deserializeFrom(stream)
                    .get(),
                    UInt24
                    .deserializeFrom(stream)
                    .get(),
                    FallDetectionEvent
                    .createFromValue(
                    Enum8
                    .deserializeFrom(stream)
                    .get()))
        }


        /**
         * Deserializes an array of [FallDetectionInfo]s from bytes with given [byteOrder].
         *
         * @param bytes The serialized [FallDetectionInfo]s as byte array.
         * @param count The size of the array to deserialize.
         * @param byteOrder The [ByteOrder] of this stream.
         * @return The [FallDetectionInfo]s created from given [bytes] and [byteOrder].
         */
        fun deserializeArrayFrom(
                bytes: Array<Byte>,
                count: Int,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<FallDetectionInfo> {

            val list = ArrayList<FallDetectionInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each element gets its own 8-byte slice and its own stream, so bytes must hold at
                // least count × 8 bytes; count 3 reads 24 bytes.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                )
            }
            return list.toTypedArray()
        }


        /**
         * Sum of the field widths: 4 (UInt32) + 3 (UInt24) + 1 (Enum8) = 8 bytes per element;
         * change this whenever a field width changes.
         */
        const val SERIALIZED_BYTE_COUNT = 8;

    }
}
