/*
 * Serializable payload holding an optional list of SchemasHSDPPrediction100 records under key
 * "HSDP/Prediction/1.0.0"; a missing key decodes as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TriggerBatchHsdpScreenerResultSubmission(
    @SerialName(value = "HSDP/Prediction/1.0.0")
    public val hsDPPrediction100: List<SchemasHSDPPrediction100>? = null
)
