package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Activity and position class grouping of logging data.
 *
 * @param lowActivity Low activity logged interval duration.
 * @param mediumActivity Medium activity logged interval duration.
 * @param highActivity High activity logged interval duration.
 * @param noActivity No activity logged interval duration.
 * @param uprightPosition Upright position duration.
 * @param recumbentPosition Recumbent position duration.
 * @param offBodyDetection Instrument in off-body field duration.
 */
@Serializable
data class IntervalLoggingActivityTimeItemIntervalLoggingActivityTime(
    /** Low activity logged interval duration. */
    @SerialName(value = "LowActivity") val lowActivity: Int,
    /** Medium activity logged interval duration. */
    @SerialName(value = "MediumActivity") val mediumActivity: Int,
    /** High activity logged interval duration. */
    @SerialName(value = "HighActivity") val highActivity: Int,
    /** No activity logged interval duration. */
    @SerialName(value = "NoActivity") val noActivity: Int,
    /** Upright position duration. */
    @SerialName(value = "UprightPosition") val uprightPosition: Int,
    /** Recumbent position duration. */
    @SerialName(value = "RecumbentPosition") val recumbentPosition: Int,
    /** Instrument in off-body field duration. */
    @SerialName(value = "OffBodyDetection") val offBodyDetection: Int,

)
