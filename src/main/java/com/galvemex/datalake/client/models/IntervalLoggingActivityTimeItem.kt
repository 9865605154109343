package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Activity and position class grouping of logging data, with its interval logging sequence number.
 */
@Serializable
data class IntervalLoggingActivityTimeItem(
    /** Interval logging sequence number. */
    @SerialName(value = "IntervalLoggingSequenceNumber") val intervalLoggingSequenceNumber: Int,
    /** Activity and position class grouping of logging data. */
    @SerialName(value = "IntervalLoggingActivityTime") val intervalLoggingActivityTime: IntervalLoggingActivityTimeItemIntervalLoggingActivityTime,

)
