/*
 * Maps a JSON object that holds an optional list under the key HS/Noise/0.1.0.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the key is absent, decoding uses the null default instead of failing.
 */
@Serializable
data class UseCaseHSScenarioNoiseEnvironment(
    @SerialName(value = "HS/Noise/0.1.0")
    val hsNoise010: List<SchemasHSNoise010>? = null
)
