/*
 * Maps a JSON object that holds an optional list under the key HSDP/Prediction/1.0.0.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key decodes to the null default instead of raising an error.
 */
@Serializable
data class UseCaseHsdpScenarioPrediction(
    @SerialName(value = "HSDP/Prediction/1.0.0")
    val hsDPPrediction100: List<SchemasHSDPPrediction100>? = null
)
