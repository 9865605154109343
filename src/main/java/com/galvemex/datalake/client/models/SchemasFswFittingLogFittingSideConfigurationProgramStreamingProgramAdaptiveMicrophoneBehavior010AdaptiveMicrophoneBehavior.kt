/*
 * Carries a string setting's current value and its default, both optional in serialized form.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010AdaptiveMicrophoneBehavior(
    @SerialName("Value")
    val value: String? = null,
    @SerialName("Default")
    val default: String? = null,
)
