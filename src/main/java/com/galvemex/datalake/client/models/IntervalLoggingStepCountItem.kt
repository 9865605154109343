/*
 * Models one interval-logging record for kotlinx.serialization, pairing an integer sequence number
 * with its nested activity step counts under capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingStepCountItem(
    @SerialName("IntervalLoggingSequenceNumber")
    public val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingStepCount")
    public val intervalLoggingStepCount: IntervalLoggingStepCountItemIntervalLoggingStepCount
)
