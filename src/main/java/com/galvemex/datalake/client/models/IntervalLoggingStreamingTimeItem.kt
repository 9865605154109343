/*
 * Serializable record that pairs an interval logging sequence number with its nested record of
 * streaming-time integers.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Neither field has a default, so decoding fails when either JSON key is missing.
 */
@Serializable
public data class IntervalLoggingStreamingTimeItem (
    @SerialName("IntervalLoggingSequenceNumber")
    public val intervalLoggingSequenceNumber: Int,

    @SerialName("IntervalLoggingStreamingTime")
    public val intervalLoggingStreamingTime: IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime
)
