/*
 * Wraps one 24-bit count of user adjustments as a serializable structure, converting between the
 * semantic DataLoggingAdjustment and its raw UInt24 form. The raw value is cached once at
 * construction and is the only thing written when serializing. The companion reads the same
 * one-field layout back, either as a single record or as a run of fixed-width records, defaulting
 * to little-endian order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.DataLoggingAdjustment
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingAdjustments(
    /**
     * Number of user adjustments.
     * Size: 3 bytes (24 bit)
     */
    public val numberOfUserAdjustments: DataLoggingAdjustment,
) : StructureType {
    /**
     * Raw value of the number of user adjustments.
     * Size: 3 bytes (24 bit)
     */
    @Transient
    private val _numberOfUserAdjustments: UInt24 = numberOfUserAdjustments.rawValue

    /**
     * Writes only the cached raw field into a fresh stream in the caller's byte order, so the
     * output follows the one-field layout that deserializeFrom reads back.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(_numberOfUserAdjustments)
    }.getBytes()

    public companion object {
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<UsageLoggingAdjustments> {
            val list = ArrayList<UsageLoggingAdjustments>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass slices the next SERIALIZED_BYTE_COUNT bytes, so a count of 2 decodes bytes
            // 0–2 and then 3–5, and a count of 0 returns an empty array.
            for (index in 0 until count) {
                val nestedBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                list.add(deserializeFrom(nestedBytes, byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingAdjustments {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Only the leading UInt24 is read from the stream, and any bytes after it are left
            // unread.
            return UsageLoggingAdjustments(
                numberOfUserAdjustments = DataLoggingAdjustment(UInt24.deserializeFrom(stream)),
            )
        }

        // Fixed record width that deserializeArrayFrom uses to step from one element to the next.
        public const val SERIALIZED_BYTE_COUNT: Int = 3
    }
}
