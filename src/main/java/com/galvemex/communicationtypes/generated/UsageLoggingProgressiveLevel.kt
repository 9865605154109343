/*
 * Holds the total-seconds-of-operation counters for a progressive level and converts them to and
 * from a packed binary record. The values are kept as Long for kotlinx serialization and mirrored
 * as UInt32 for byte output. The companion reads either one record or a run of back-to-back
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable

/**
 * Usage Logging Progressive Level
 */
@Serializable
public data class UsageLoggingProgressiveLevel(
    /**
     * Total seconds of operation, serialized under the key "totalSecondsOfOperation".
     * */
    public val totalSecondsOfOperation: Array<Long>,
) : StructureType {
    /**
     * Built once at construction and marked transient, so it never appears in kotlinx output and
     * serialize can write it without converting again.
     */
    @kotlinx.serialization.Transient
    private val _totalSecondsOfOperation: Array<UInt32> = Array(totalSecondsOfOperation.size) { i -> UInt32(totalSecondsOfOperation[i]) }
    /**
     * Arrays in a data class compare by reference, so equality is overridden to compare contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other?.javaClass != UsageLoggingProgressiveLevel::class.java) return false
        other as UsageLoggingProgressiveLevel
        if (!totalSecondsOfOperation.contentEquals(other.totalSecondsOfOperation)) return false
        return true
    }
    /**
     * Hashes the array contents so that equal instances, as defined by equals, produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + totalSecondsOfOperation.contentHashCode()
        return result
    }
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val result = StreamSerializableStream(byteOrder = byteOrder)
        // The element count written comes from the fixed constant, not from the array's own size.
        result.serializeArray(_totalSecondsOfOperation, TOTAL_SECONDS_OF_OPERATION_COUNT)
        return result.getBytes()
    }
    override fun toString(): String {
        return "UsageLoggingProgressiveLevel(totalSecondsOfOperation=${totalSecondsOfOperation.contentToString()})"
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 20

        public const val TOTAL_SECONDS_OF_OPERATION_COUNT: Int = 5

        /**
         * Reads five UInt32 values from the start of bytes, little-endian unless told otherwise.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingProgressiveLevel {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val totalSecondsOfOperation = UInt32.deserializeArrayFrom(stream, TOTAL_SECONDS_OF_OPERATION_COUNT).get()
            return UsageLoggingProgressiveLevel(totalSecondsOfOperation)
        }

        /**
         * Each pass takes the next 20-byte slice of the shared stream, so count 3 reads bytes
         * 0–19, 20–39 and 40–59; count 0 returns an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingProgressiveLevel> {
            val result = mutableListOf<UsageLoggingProgressiveLevel>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count){
                result += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return result.toTypedArray()
        }
    }
}
