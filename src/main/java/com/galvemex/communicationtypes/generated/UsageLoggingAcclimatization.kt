/*
 * Holds one hours-of-usage count and converts it to and from a two-byte binary form. serialize
 * writes the value through a UInt16 wrapper into a StreamSerializableStream in the requested byte
 * order. The companion reads it back with the same wrapper, either singly or as a run of
 * fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingAcclimatization(
    public val automaticAcclimatizationHoursOfUsage: Int,
) : StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_automaticAcclimatizationHoursOfUsage)

        return stream.getBytes()
    }

    @Transient
    private val _automaticAcclimatizationHoursOfUsage = UInt16(
        value = automaticAcclimatizationHoursOfUsage,
    )

    public companion object {
        // Must match the width of the single UInt16 field that serialize writes.
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<UsageLoggingAcclimatization> {
            val result = ArrayList<UsageLoggingAcclimatization>()
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

            // Reads count records of two bytes each, so a count of 3 consumes six bytes, and each
            // slice is parsed by its own stream.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(sizeBytes = SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }

            return result.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingAcclimatization {
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

            val automaticAcclimatizationHoursOfUsage = UInt16.deserializeFrom(stream = stream).get()

            return UsageLoggingAcclimatization(
                automaticAcclimatizationHoursOfUsage = automaticAcclimatizationHoursOfUsage,
            )
        }
    }
}
