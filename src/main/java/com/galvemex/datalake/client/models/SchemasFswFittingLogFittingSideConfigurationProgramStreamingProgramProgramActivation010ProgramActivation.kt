/*
 * Holds a program activation setting as two optional strings, serialized under the keys "Value"
 * and "Default".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Both properties default to null, so either key may be absent when decoding.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010ProgramActivation (

    @SerialName(value = "Value")
    val value: String? = null,

    @SerialName(value = "Default")
    val default: String? = null

)
