/*
 * Holds a serializable record of a value string, a list of range strings and an optional default,
 * read from capitalized keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when Value or Range is missing, while a missing Default becomes null.
 */
@Serializable
data class ComponentsFswConfiguration010(
    @SerialName("Value")
    val value: String,
    @SerialName("Range")
    val range: List<String>,
    @SerialName("Default")
    val default: String? = null,
)
