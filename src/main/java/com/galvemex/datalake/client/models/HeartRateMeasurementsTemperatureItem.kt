/*
 * Pairs a heart-rate sequence number with a nested temperature record, read from PascalCase JSON
 * keys by kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsTemperatureItem(
    @SerialName("HeartRateSequenceNumber")
    val heartRateSequenceNumber: Int,
    @SerialName("HeartRateMeasurementsTemperature")
    val heartRateMeasurementsTemperature: HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature,
)
