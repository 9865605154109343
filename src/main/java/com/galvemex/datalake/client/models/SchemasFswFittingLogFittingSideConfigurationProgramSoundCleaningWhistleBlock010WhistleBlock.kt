package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings of the Whistle Block feature of a program.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010WhistleBlock(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)
