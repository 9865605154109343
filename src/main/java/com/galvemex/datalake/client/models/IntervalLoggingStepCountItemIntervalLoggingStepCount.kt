/*
 * Holds one interval's step counts split into low, medium and high activity; no field has a
 * default, so each must appear when decoding.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingStepCountItemIntervalLoggingStepCount(
    @SerialName("LowActivity")
    public val lowActivity: Int,
    @SerialName("MediumActivity")
    public val mediumActivity: Int,
    @SerialName("HighActivity")
    public val highActivity: Int
)
