/*
 * Represents a rolling-log selection as a BitSet built from a Long, with named single-bit
 * constants from 0x1 to 0x80 and an all-ones value, serialized through RollingLogsSerializer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = RollingLogsSerializer::class)
data class RollingLogs(val value: Long) : BitSet() {
    /**
     * Only the low 32 bits reach set, so ALL's 0xFFFFFFFF arrives as the Int -1.
     */
    init {
        set(value.toInt())
    }

    companion object {
        val CHARGING_PERIODS = RollingLogs(0x00000001L)
        val INTERVAL_LOGGING = RollingLogs(0x00000002L)
        val USAGE_PERIODS = RollingLogs(0x00000004L)
        val HEART_RATE_MEASUREMENTS = RollingLogs(0x00000008L)
        val EVENT = RollingLogs(0x00000010L)
        val EXCEPTION = RollingLogs(0x00000020L)
        val FALL_DETECTION = RollingLogs(0x00000040L)
        val PROGRAM_TRANSITION = RollingLogs(0x00000080L)
        val ALL = RollingLogs(0xFFFFFFFFL)

        fun createFromValue(value: Long): RollingLogs = RollingLogs(value)
        fun createFromValues(values: Array<Long>): Array<RollingLogs> = values.map { createFromValue(it) }.toTypedArray()
    }
}
