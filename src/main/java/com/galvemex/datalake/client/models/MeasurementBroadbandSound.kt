/*
 * Wraps a broadband sound measurement: one result under the JSON key "Both" and a list of option
 * statuses, whose element serializer the Json instance must supply contextually.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementBroadbandSound(
    @SerialName("Both")
    val both: MeasurementResult? = null,

    @SerialName("Options")
    val options: List<@Contextual OptionsMeasurementStatus>? = null,
)
