/*
 * Holds an optional Value and Default string pair, serialized under those capitalized keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing when decoding.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGlobalCompression010GlobalCompression(
    @SerialName("Value") val value: String? = null,
    @SerialName("Default") val default: String? = null,
)
