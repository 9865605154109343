package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The interval logging time object associated with this Interval Logging Time record.
 *
 * @param bootCycleId The boot cycle to which the start time is associated.
 * @param startTime The time at which the logging started.
 * @param duration Duration of the logging interval.
 */
@Serializable
public data class IntervalLoggingTimeItemIntervalLoggingTime(
    @SerialName("BootCycleId")
    public val bootCycleId: Long,
    @SerialName("StartTime")
    public val startTime: Long,
    @SerialName("Duration")
    public val duration: Int,
)
