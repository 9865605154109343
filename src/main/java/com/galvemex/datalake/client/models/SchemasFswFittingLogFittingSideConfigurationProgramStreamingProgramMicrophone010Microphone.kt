/*
 * Data model with one optional attenuation setting, serialized under the key "Attenuation" by
 * kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010Microphone(
    @SerialName("Attenuation")
    public val attenuation: ComponentsFswFeatureStrength010? = null,
)
