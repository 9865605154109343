/*
 * Holds a value and its default as nullable strings, read from and written to the serialized keys
 * "Value" and "Default".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties default to null, so either key may be missing when decoding.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010OcclusionCompensation(
    @SerialName("Value")
    val value: String? = null,
    @SerialName("Default")
    val default: String? = null
)
