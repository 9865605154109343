/*
 * Pairs a required sequence number with its measurement object; neither has a default, so both
 * keys must be present when deserializing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsItem(
    @SerialName("HeartRateSequenceNumber") val heartRateSequenceNumber: Int,
    @SerialName("HeartRateMeasurements") val heartRateMeasurements: HeartRateMeasurementsItemHeartRateMeasurements
    
)
