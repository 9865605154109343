/*
 * Serializable item that pairs an integer sequence number with a nested walking-distance object,
 * under the serial names IntervalLoggingSequenceNumber and IntervalLoggingWalkingDistance.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingWalkingDistanceItem(
    @SerialName("IntervalLoggingSequenceNumber")
    val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingWalkingDistance")
    val intervalLoggingWalkingDistance: IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance,
)
