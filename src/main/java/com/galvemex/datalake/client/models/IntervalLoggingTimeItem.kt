package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The interval logging time item property.
 *
 * @param intervalLoggingSequenceNumber The interval logging sequence number associated with this Interval Logging Time record.
 * @param intervalLoggingTime The interval logging time object associated with this Interval Logging Time record.
 */
@Serializable
public data class IntervalLoggingTimeItem(
    @SerialName("IntervalLoggingSequenceNumber")
    public val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingTime")
    public val intervalLoggingTime: IntervalLoggingTimeItemIntervalLoggingTime,
)
