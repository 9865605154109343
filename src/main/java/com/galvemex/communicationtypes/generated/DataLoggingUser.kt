/*
 * Converts a data-logging record (reset timestamp, seconds of operation, boot count) to and from a
 * fixed 11-byte layout. The constructor builds wire-typed copies of each field once. serialize
 * writes them in a fixed order, and deserializeFrom reads that same order back, using
 * little-endian unless told otherwise. deserializeArrayFrom splits a buffer into consecutive
 * 11-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingUser(
    public val lastLoggingResetTime: TimeStampGuid,
    public val secondsOfOperationSinceLastLoggingReset: Long,
    public val bootCountSinceLastLoggingReset: Int
) : StructureType {

    /**
     * The wire-form copies are built once at construction and marked transient, so kotlinx
     * serialization sees only the three public properties.
     */
    @Transient
    private val _lastLoggingResetTime: Array<UInt8> = lastLoggingResetTime.rawValue

    @Transient
    private val _secondsOfOperationSinceLastLoggingReset: UInt32 = UInt32(secondsOfOperationSinceLastLoggingReset)

    @Transient
    private val _bootCountSinceLastLoggingReset: UInt16 = UInt16(bootCountSinceLastLoggingReset)

    /**
     * The field order must match deserializeFrom exactly: 5 timestamp bytes, then the 32-bit
     * seconds, then the 16-bit boot count, for 11 bytes in total.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The literal 5 has to stay equal to LAST_LOGGING_RESET_TIME_COUNT, or the written and
        // read layouts will diverge.
        stream.serializeArray(_lastLoggingResetTime, 5)
        stream.serialize(_secondsOfOperationSinceLastLoggingReset)
        stream.serialize(_bootCountSinceLastLoggingReset)
        return stream.bytes
    }

    public companion object {

        public const val LAST_LOGGING_RESET_TIME_COUNT: Int = 5

        /**
         * This is 5 + 4 + 2 bytes, and deserializeArrayFrom relies on it to step from one record
         * to the next.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 11

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DataLoggingUser {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val lastLoggingResetTime = TimeStampGuid(UInt8.deserializeArrayFrom(stream, LAST_LOGGING_RESET_TIME_COUNT))
            val secondsOfOperationSinceLastLoggingReset = UInt32.deserializeFrom(stream).get()
            val bootCountSinceLastLoggingReset = UInt16.deserializeFrom(stream).get()
            return DataLoggingUser(
                lastLoggingResetTime,
                secondsOfOperationSinceLastLoggingReset,
                bootCountSinceLastLoggingReset
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DataLoggingUser> {
            val result = ArrayList<DataLoggingUser>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of 0 gives an empty array; each pass gives deserializeFrom its own 11-byte
            // slice with the same byte order.
            repeat(count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

    }

}
