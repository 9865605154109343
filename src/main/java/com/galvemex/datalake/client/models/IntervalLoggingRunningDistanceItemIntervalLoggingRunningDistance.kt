/*
 * Wraps one integer distance read from the "Distance" key, which decoding requires.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance(
    @SerialName("Distance")
    val distance: Int,
)
