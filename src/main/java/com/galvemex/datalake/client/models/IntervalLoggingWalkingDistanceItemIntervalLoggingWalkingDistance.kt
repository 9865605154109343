/*
 * Serializable holder for one integer distance, stored under serial name Distance and used as the
 * nested value of each walking-distance item.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance(
    @SerialName("Distance")
    val distance: Int,
)
