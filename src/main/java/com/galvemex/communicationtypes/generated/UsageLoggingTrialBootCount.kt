/*
 * Encodes a single boot count as a two-byte unsigned value and decodes it back, either singly or
 * as a run of fixed-size records. The Int is wrapped in UInt16 once at construction, and serialize
 * writes that value through a StreamSerializableStream in the caller's byte order. The companion
 * reverses this, defaulting to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingTrialBootCount(
    public val bootCount: Int,
) : StructureType {
    /**
     * Excluded from kotlinx serialization, so only bootCount appears in that form.
     */
    @Transient
    private val _bootCount: UInt16 = UInt16(bootCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_bootCount)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Must match the UInt16 width, because deserializeArrayFrom steps through the input by
         * this amount.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingTrialBootCount {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val bootCount = UInt16.deserializeFrom(stream).get()
            return UsageLoggingTrialBootCount(bootCount)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<UsageLoggingTrialBootCount> {
            val output = ArrayList<UsageLoggingTrialBootCount>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero yields an empty array, and a count of 3 consumes six bytes from the
            // shared stream.
            for (index in 0 until count) {
                output.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return output.toTypedArray()
        }
    }
}
