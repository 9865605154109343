/*
 * Holds one decoded list entry pairing an interval-logging sequence number with a nested
 * running-distance object.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class IntervalLoggingRunningDistanceItem(
    @SerialName("IntervalLoggingSequenceNumber")
    val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingRunningDistance")
    val intervalLoggingRunningDistance: IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance,
)
