package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ambient classification grouping of logging data, with its interval logging sequence number.
 */
@Serializable
data class IntervalLoggingAmbientClassificationItem(
    /** Interval logging sequence number. */
    @SerialName(value = "IntervalLoggingSequenceNumber") val intervalLoggingSequenceNumber: Int,
    /** Ambient classification grouping of logging data. */
    @SerialName(value = "IntervalLoggingAmbientClassification") val intervalLoggingAmbientClassification: IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification,
)
