/*
 * Serializable payload holding an optional list of SchemasHSNoise010 records under the versioned
 * key "HS/Noise/0.1.0".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TriggerBatchHSScreenerBackgroundNoiseMeasurement(
    @SerialName(value = "HS/Noise/0.1.0")
    public val hsNoise010: List<SchemasHSNoise010>? = null
)
